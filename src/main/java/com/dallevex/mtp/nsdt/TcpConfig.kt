/*
 * Holds the settings for one TCP request: destination host, port, timeout, an optional payload,
 * and whether to keep reading until a complete packet arrives or read only once. The nested
 * Builder collects these through chained setters, and build() creates the immutable config. Before
 * calling build(), setHost must be called, because host is lateinit. Unset values default to 0,
 * null and false.
 */
package com.dallevex.mtp.nsdt

class TcpConfig constructor(val host: String, //目的域名
                            val port: Int, //目的端口
                            val timeout: Int, //超时时间
                            val body: String?, //Tcp报文内容
                            val readFullPack:Boolean, //是否读到一个完整的包为止，还是默认读 一次
                            ){
    /**
     * Only the payload length is printed, not its content; a null body prints "null".
     */
    override fun toString(): String {
        return "TcpConfig{" +
                "host=" + host +
                ", port=" + port +
                ", timeout=" + timeout +
                ", bodyLen='" + body?.length + '\''.toString() +
                '}'.toString()
    }

    class Builder{

        /**
         * It is lateinit, so calling build() without setHost throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var host:String

        private var port:Int = 0

        private var timeout : Int =0

        private var body:String? = null

        private var readFullPack = false

        fun setHost(host:String):Builder {
            this.host = host
            return this
        }

        fun setPort(port: Int):Builder{
            this.port = port
            return this
        }

        fun setTimeout(timeout: Int):Builder{
            this.timeout = timeout
            return this
        }

        fun setBody(body: String?):Builder{
            this.body = body
            return this
        }

        fun isReadFullPack(readFullPack: Boolean):Builder{
            this.readFullPack = readFullPack
            return this
        }

        /**
         * Each call creates a new TcpConfig from the current values, so one Builder can produce
         * several configs.
         */
        fun build():TcpConfig{
           return TcpConfig(host,port,timeout,body,readFullPack)
        }

    }

}
