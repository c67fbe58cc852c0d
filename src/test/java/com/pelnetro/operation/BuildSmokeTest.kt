package com.pelnetro.operation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test fun resourcesLoad() {
        assertEquals("com.pelnetro.operation", RuntimeEnvironment.getApplication().packageName)
    }
}
