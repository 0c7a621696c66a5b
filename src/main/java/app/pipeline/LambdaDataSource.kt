/*
 * Adapts a plain function into a DataSource whose load passes each request straight to that
 * function.
 */
package app.pipeline

internal class LambdaDataSource(
    private val produceNewData: (@ParameterName(name = "dataRequest") DataRequest<Nothing?>) -> DataResponse<Any>
) : DataSource<Nothing?, Any> {

    override suspend fun load(dataRequest: DataRequest<Nothing?>): DataResponse<Any> = produceNewData(dataRequest)
}
