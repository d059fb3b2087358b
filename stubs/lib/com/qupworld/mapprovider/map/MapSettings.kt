// Stand-in for the vendor map library's settings type (com.qupworld.mapprovider.map): which map
// provider QUpMap.initMap is to use.
package com.qupworld.mapprovider.map

class MapSettings(
    val provider: String?
)
