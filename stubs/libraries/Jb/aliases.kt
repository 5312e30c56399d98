// Stands in for OkHttp's classes under their minified names: x_2 Interceptor, A_2 OkHttpClient.Builder, K_2 ResponseBody.
package Jb

typealias x_2 = okhttp3.Interceptor
typealias A_2 = okhttp3.OkHttpClient.Builder
typealias K_2 = okhttp3.ResponseBody
