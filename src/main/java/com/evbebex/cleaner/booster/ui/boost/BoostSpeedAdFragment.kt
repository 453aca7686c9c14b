package com.evbebex.cleaner.booster.ui.boost

/**
 * The rocket page of the boost, as contributed for the boost's ad variant; no ad loads, so it is
 * the rocket page itself.
 */
class BoostSpeedAdFragment : BoostSpeedFragment()
