package com.pelnetro.operation.model

/** The path of a finished apk download. */
class LabelHolder(val label: String)
