<?php
$db_host = 'localhost';
$db_name = 'store';
?>
