package com.pelnetro.operation.model

/** A row position sent by an adapter. */
class IntHolder(val amount: Int)
