package solteria.util.stdlib
