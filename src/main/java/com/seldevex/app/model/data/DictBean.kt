/*
 * A dictionary entry with code, name, content, sort order, deletion flag and parent id, with its
 * children nested as Childen items.
 */
package com.seldevex.app.model.data

class DictBean(
    var childen: List<Childen>?,
    var content: String?,
    var delFlag: Boolean?,
    var dictCode: String?,
    var dictName: String?,
    var id: String?,
    var parentId: String?,
    var sort: Int?
)
{

    /**
     * Has the same fields as the outer entry, but its own childen field is typed Any?, so deeper
     * levels carry no typed structure.
     */
    data class  Childen(
        var childen: Any?,
        var content: String?,
        var delFlag: Boolean?,
        var dictCode: String?,
        var dictName: String?,
        var id: String?,
        var parentId: String?,
        var sort: Int?
    )
}
