/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.pelnetro.operation.util

class RecordModelView
