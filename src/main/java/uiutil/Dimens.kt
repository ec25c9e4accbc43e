package uiutil

import app.util13.DimenResolver
import utils.ResourceUtils

/** A size in dp as pixels on this screen (12.dp). */
val Int.dp: Int
    get() = DimenResolver.dpToPx(this)

/** A colour resource id as its colour (R.color.x.color). */
val Int.color: Int
    get() = ResourceUtils.getColor(this)
