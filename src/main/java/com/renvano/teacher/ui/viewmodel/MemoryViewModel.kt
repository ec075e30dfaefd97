package com.renvano.teacher.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.renvano.teacher.data.repo.MemoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Registered with the view-model factory; no screen uses it yet. */
@HiltViewModel
class MemoryViewModel @Inject constructor(
    private val memoryRepo: MemoryRepository,
) : ViewModel()
