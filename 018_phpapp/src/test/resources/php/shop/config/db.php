<?php
$db_host = 'localhost'; // the database's host
define('DB_PORT', 3306);
# $unused = 'commented out';
$debug = false;
$title = "Shop\x21";
$cache->enabled = true;
/* $old = 'block comment'; */
?>
