package com.renvano.teacher.data.repo

import javax.inject.Inject
import javax.inject.Singleton

/** Constructed for MemoryViewModel; nothing in the app calls it yet. */
@Singleton
class MemoryRepository @Inject constructor()
