/*
 * A HashMap from String keys to non-null values, with nothing added.
 */
package com.zalrira.sweetvpn

class ConfigMap : HashMap<String, Any>()
