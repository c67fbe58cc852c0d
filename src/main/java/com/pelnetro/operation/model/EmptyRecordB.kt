package com.pelnetro.operation.model

/** Posted when a bike was added, so the add-bike screens behind close. */
class EmptyRecordB
