package com.bratevan.net.utils
