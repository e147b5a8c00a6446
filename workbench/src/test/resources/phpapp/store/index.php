<?php require 'settings.php'; echo "Store on $db_host"; ?>
