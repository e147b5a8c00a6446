#!/bin/sh
echo domino
