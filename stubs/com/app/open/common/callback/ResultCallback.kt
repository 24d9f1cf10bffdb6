/* Stand-in for the popup SDK (com.app.open): the callback it hands a router. Not rebuilt. */
package com.app.open.common.callback

interface ResultCallback
