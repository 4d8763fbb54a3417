package com.quamemex.fq.learn.ui.tikuvideoanalysis

import com.welvoria.ll.git.base_logic.api.ApiLearn

/**
 * Data access of the question video analysis screen: the learn API (STS credentials of the video).
 */
class TikuVideoAnalysisRepository(val api: ApiLearn)
