package com.pelnetro.operation.model

/** Posted when the store admin role was handed to another staff member. */
class ManagerUpgradedEvent
