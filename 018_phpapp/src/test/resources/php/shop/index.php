<html><body>
<?php require 'config/db.php'; echo "Shop on $db_host"; ?>
</body></html>
