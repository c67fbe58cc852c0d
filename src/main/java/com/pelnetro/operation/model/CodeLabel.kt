package com.pelnetro.operation.model

/** A signature picture: code 1 or 2 tells which signature, label is its file path. */
class CodeLabel(val code: Int, val label: String)
