/*
 * Holds one user's enrollment in a course: ids, names, the course package and learning versions,
 * optional timestamps and a list of question versions. It acts as a tree node whose leaves are
 * those question versions, and it passes between Android components as a Parcelable. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them, because a parcel
 * carries no field names. realRecordVersion is left out of JSON but still travels through the
 * parcel.
 */
package com.welvoria.ll.git.base_logic.bean.question

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.ext.isEmpty

class UserCourse(
    var userId: Int = 0,
    var courseId: String = "",
    var courseName: String = "",
    var courseChapterFileName: String = "",
    var version: Int = 0, //当前课程包的版本
    @Volatile
    var learningVersion: Int = 0,//正在学习的版本
    @Volatile
    var recordVersion: Int = -1,
    @Volatile
    @kotlin.jvm.Transient
    @JSONField(serialize = false)
    var realRecordVersion: Int = 0,
    var openTime: Long? = null,
    var indateTime: Long? = null,
    var unixTime: Long? = null,
    var versions: MutableList<QuestionVersion>? = null
) : TreeNode(), Parcelable {
    /**
     * Reads back the layout writeToParcel produced; the non-null assertions on the strings hold
     * because writeToParcel always writes the three non-null string fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let {
            if (it == 0) null else {
                // Elements are written one after another without per-item markers
                val size = parcel.readInt()
                // For a list of 3, the stream holds flag 1, size 3, then three QuestionVersion
                // bodies, each read back by its CREATOR.
                val list = ArrayList<QuestionVersion>(size)
                for (i in 0 until size) {
                    list.add(QuestionVersion.CREATOR.createFromParcel(parcel))
                }
                list
            }
        }
    ) {
    }

    /**
     * Returns the stored list itself as the leaves, or null when isEmpty reports no versions or
     * there is exactly one, so a single version shows no children.
     */
    override fun getChildrenLeaf(): List<TreeNode>? {
        return if (isEmpty(this.versions) || versions!!.size == 1) {
            null
        } else versions
    }

    /**
     * Has no subtrees, only leaf children.
     */
    override fun getChildrenTree(): MutableList<TreeNode>? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        parcel.writeString(courseChapterFileName)
        parcel.writeInt(version)
        parcel.writeInt(learningVersion)
        parcel.writeInt(recordVersion)
        parcel.writeInt(realRecordVersion)
        // Writes the flag-then-value pattern the constructor expects, so any change here needs the
        // matching change to the read.
        openTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run { parcel.writeInt(0) }
        indateTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run { parcel.writeInt(0) }
        unixTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run { parcel.writeInt(0) }
        versions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { version ->
                version.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCourse> {
        override fun createFromParcel(parcel: Parcel): UserCourse {
            return UserCourse(parcel)
        }

        override fun newArray(size: Int): Array<UserCourse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Leaves out version and the three timestamps.
     */
    override fun toString(): String {
        return "UserCourse(userId=$userId, courseId='$courseId', courseName='$courseName', courseChapterFileName='$courseChapterFileName', learningVersion=$learningVersion, recordVersion=$recordVersion, realRecordVersion=$realRecordVersion, versions=$versions)"
    }

}
