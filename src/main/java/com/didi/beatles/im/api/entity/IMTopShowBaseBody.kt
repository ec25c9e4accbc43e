package com.didi.beatles.im.api.entity

/** The body of a top banner; each style has its own (IMTopShowBodyOne for style 1). */
open class IMTopShowBaseBody
