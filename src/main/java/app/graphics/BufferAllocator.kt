package app.graphics

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Allocates a float buffer of the given number of floats using direct ByteBuffer.
 */
fun allocateFloatBuffer(size: Int): FloatBuffer {
    // Four bytes per float (Int.SIZE_BYTES equals a float's width), so 10 floats need 40 bytes.
    val byteBuffer: ByteBuffer = ByteBuffer.allocateDirect(size * Int.SIZE_BYTES)
    // Set this before asFloatBuffer, because the float view takes the byte order current when it
    // is created.
    byteBuffer.order(ByteOrder.nativeOrder())
    byteBuffer.limit(byteBuffer.capacity())
    return byteBuffer.asFloatBuffer()
}
