package com.raltevo.simple

import kotlinx.coroutines.Job

// The coroutine job handles the code keeps (load, search, translate) are kotlinx jobs.
typealias TaskJob = Job
