/*
 * Holds the support data source that ticket updates call through.
 */
package support

import support.datasource.SupportDataSource

class TorvavikSupportRepository (
    val torvavikSupportDataSource : SupportDataSource
) {

}
