package com.evbebex.cleaner.booster.ui.boost

/**
 * A variant of the rocket page that its hand-written injector and module name; the rocket page
 * itself.
 */
class BoostSpeedFragmentImplN : BoostSpeedFragment()
