package com.raltevo.simple

/** Reads the device identifier (OAID); the caller's callback gets the result. */
class OaidFetcher {
    /** Receives the identifier; implemented together with [OaidResultReceiver]. */
    interface DataSetChangedCallback
}
