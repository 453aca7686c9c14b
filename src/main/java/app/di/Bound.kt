package app.di

@h2.e_2
@i2.c_2
@Retention
annotation class Bound
