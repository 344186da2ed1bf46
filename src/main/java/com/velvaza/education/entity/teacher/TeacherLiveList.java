package com.velvaza.education.entity.teacher;

import com.velvaza.education.entity.live.SowingCulumVos;

/**
 * A live session the teacher gives (liveStatus 1 not started, 2 live): the session's own fields.
 */
public class TeacherLiveList extends SowingCulumVos {
}
