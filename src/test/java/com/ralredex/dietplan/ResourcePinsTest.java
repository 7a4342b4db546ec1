package com.ralredex.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resource table holds every id that the code keeps as a number or in a hand R file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcePinsTest {

    @Test
    public void everyPinnedIdResolvesToItsName() throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get("../../src/main/res/values/public.xml")), "UTF-8");
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]+)\"").matcher(xml);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        while (m.find()) {
            int id = (int) Long.parseLong(m.group(3), 16);
            assertEquals(m.group(1) + "/" + m.group(2), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            count++;
        }
        assertTrue(count > 1800);
        assertEquals(2131492930, R.layout.activity_diet_plan_main);
        assertEquals(R.id.tv_diff_weight, com.jalnevia.func.R.id.tv_diff_weight);
    }
}
