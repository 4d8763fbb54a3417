/*
 * Holds one version of a question bank course as a childless leaf of the course tree and lets it
 * travel in a Parcel. The Parcel constructor must read fields in the same order writeToParcel
 * writes them, with version sent as a presence flag followed by its value.
 */
package com.welvoria.ll.git.base_logic.bean.question

import android.os.Parcel
import android.os.Parcelable
import com.welvoria.git.lib.tree.TreeNode

/**
 * One version of a question bank course (a leaf under its course in the course tree).
 */
class QuestionVersion(
    var courseId: String? = null,
    var courseName: String? = null,
    var version: Int? = null,
    var versionName: String? = null
) : TreeNode(), Parcelable {

    /**
     * A flag of 0 means version was null, so the version value is read only when the flag is not
     * 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    override fun getChildrenTree(): List<TreeNode>? = null

    override fun getChildrenLeaf(): List<TreeNode>? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        // Example: version 3 writes 1 then 3, while null writes only 0.
        version?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(versionName)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "QuestionVersion(courseId=$courseId, courseName=$courseName, version=$version)"

    companion object CREATOR : Parcelable.Creator<QuestionVersion> {
        override fun createFromParcel(parcel: Parcel): QuestionVersion = QuestionVersion(parcel)

        override fun newArray(size: Int): Array<QuestionVersion?> = arrayOfNulls(size)
    }
}
