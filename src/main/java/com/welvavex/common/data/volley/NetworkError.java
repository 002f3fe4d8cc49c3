/*
 * Network failure error; its implicit constructor leaves the inherited code at zero.
 */
package com.welvavex.common.data.volley;

public class NetworkError extends VolleyError {
}
