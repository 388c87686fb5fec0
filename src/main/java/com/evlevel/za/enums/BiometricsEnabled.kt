package com.evlevel.za.enums

/**
 * The player's answer to the biometric prompt, stored by its name under BIOMETRICS_ENABLED.
 */
enum class BiometricsEnabled {
    Enabled, Skipped
}
