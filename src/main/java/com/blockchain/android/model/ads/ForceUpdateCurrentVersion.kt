/*
 * Holds the platform name and version code read from JSON, whose versionCode feeds the forceUpdate
 * threshold check.
 */
package com.blockchain.android.model.ads

import com.google.gson.annotations.SerializedName

data class ForceUpdateCurrentVersion(
    @SerializedName("platform") var platform: String,
    @SerializedName("version_code") var versionCode: Int
) {
    override fun toString(): String {
        return "ForceUpdateCurrentVersion(platform=$platform, versionCode=$versionCode)"
    }

}
