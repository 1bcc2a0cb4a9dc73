package com.ixlevia.moodImage;

import com.ixlevia.model.ImageResTeam;

/**
 * A team of mood faces (TMoodResInfo items).
 */
public class MoodImageResTeam extends ImageResTeam {
}
