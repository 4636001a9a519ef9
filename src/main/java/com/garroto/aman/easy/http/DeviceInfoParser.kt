/*
 * ResponseParser fixed to List<Any>, adding no members of its own.
 */
package com.garroto.aman.easy.http

class DeviceInfoParser : ResponseParser<List<Any>>()
