package app.config

import android.content.Context
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class FileStorage(private val context: Context) : ValueEncoder {

    private val logTag: String = "FileSystem"

    /**
     * Function to check if a file exists
     *
     * @param fileName
     * @return boolean
     */
    fun exists2(fileName: String): Boolean {
        // Non-null assertion never fires here since getFileSystemPath returns a non-null File.
        val fileSystemPath = getFileSystemPath(fileName)
        return fileSystemPath!!.exists();
    }

    /**
     * Wrapper function to write content to a file in specific directory
     *
     * @param fileName
     * @param content
     */
    override fun write(fileName: String, content: String) {
        writeFile(getFileSystemPath(fileName)!!, content)
    }

    /**
     * Wrapper function to read a file
     *
     * @param fileName
     * @return String
     */
    override fun read(fileName: String): String? {
        return readFile(getFileSystemPath(fileName)!!)
    }

    /**
     * Wrapper function to delete a file
     *
     * @param fileName
     */
    override fun delete2(fileName: String) {
        // Only a file that exists is deleted; a missing file is silently ignored.
        if (exists2(fileName)) {
            getFileSystemPath(fileName)!!.delete()
        }
    }

    /**
     * Function to read content from a file
     *
     * @param filePath
     * @return String
     */
    private fun readFile(filePath: File): String? {
        // Both readers are held so the finally block can close whatever was opened before a
        // failure.
        var readerFile: FileReader? = null
        var readerBuffer: BufferedReader? = null

        try {
            // A missing file yields null, the same result as a read error, so callers cannot tell
            // them apart.
            if (!filePath.exists()) {
                return null
            }

            // read content from file and stores in readerBuffer element
            readerFile = FileReader(filePath)
            readerBuffer = BufferedReader(readerFile)

            // initiate a stringBuilder to append data from the buffer
            val stringBuilder = StringBuilder()

            // a temp array store data read from
            val buffer = CharArray(1024)

            var read: Int
            // Reads in 1024-char chunks until read returns -1 at end of file.
            while (readerBuffer.read(buffer, 0, buffer.size).also { read = it } > 0) {
                stringBuilder.append(buffer, 0, read)
            }

            return stringBuilder.toString()
        } catch (ioException: Exception) {
            // Any exception is logged and swallowed; execution falls through to the trailing null
            // return.
            LogInstrumentation.e(logTag, ioException.toString())
        } finally {

            // After reading content, close the buffer
            if (readerBuffer != null) {
                try {
                    // Closing the BufferedReader also closes the FileReader, so the second close
                    // is redundant but harmless.
                    readerBuffer.close()
                } catch (ioException: IOException) {
                    LogInstrumentation.e(logTag, ioException.toString())
                }
            }

            // After reading content, close the file
            if (readerFile != null) {
                try {
                    readerFile.close()
                } catch (ioException: IOException) {
                    LogInstrumentation.e(logTag, ioException.toString())
                }

            }
        }

        return null
    }

    /**
     * Function to write content to a file
     *
     * @param filePath
     * @param content
     */
    private fun writeFile(filePath: File, content: String) {
        // declare output stream & writer
        var streamWriter: OutputStreamWriter? = null
        var streamOutput: FileOutputStream? = null

        try {
            // A failed delete is only logged; the stream below still opens with append false,
            // which truncates the file anyway.
            if (filePath.exists() && !filePath.delete()) {
                LogInstrumentation.e(logTag, "Unable to delete the file '" + filePath.absolutePath + "'")
            }

            // open a file to write into
            streamOutput = FileOutputStream(filePath, false)
            // Writes UTF-8 through an encoder, so unmappable input raises an error instead of
            // being replaced.
            streamWriter = OutputStreamWriter(streamOutput, Charset.forName("UTF-8").newEncoder())

            streamWriter.write(content)
        } catch (e: Exception) {
            // Write failures are logged and not rethrown, so a caller cannot tell a partial or
            // failed write from success.
            LogInstrumentation.e(logTag, e.toString())
        } finally {

            // close writable stream
            if (streamWriter != null) {
                try {
                    streamWriter.close()
                } catch (e: IOException) {
                    LogInstrumentation.e(logTag, e.toString())
                }

            }

            // close output stream
            if (streamOutput != null) {
                try {
                    streamOutput.close()
                } catch (e: IOException) {
                    LogInstrumentation.e(logTag, e.toString())
                }

            }
        }
    }

    /**
     * Function to get the private directory and file name via context
     *
     * @param fileName
     * @return File
     */
    private fun getFileSystemPath(fileName: String): File {
        // Paths resolve inside the app's private files directory; a fileName containing separators
        // refers to a subpath there.
        return File(context.filesDir, fileName)
    }
}
