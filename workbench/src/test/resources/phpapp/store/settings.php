<?php
$db_host = 'localhost';
$db_name = 'store';
$db_port = 5544;
?>
