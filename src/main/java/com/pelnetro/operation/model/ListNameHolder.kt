package com.pelnetro.operation.model

/** Scanned device numbers and their device type. */
class ListNameHolder(val names: MutableList<String>, val type: String)
