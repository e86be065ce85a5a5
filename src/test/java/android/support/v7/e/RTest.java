/*
 * Checks, under Robolectric, that each public static id in the drawable and string classes of R
 * resolves to a resource of that type, whose entry name matches the field name and which actually
 * loads. Both tests read ids by reflection and resolve them through one shared Resources object.
 */
package android.support.v7.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    /**
     * Resources comes from the Robolectric test application, so ids resolve against the packaged
     * resources.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /** The ids of one of R's classes: its static fields, as Robolectric adds an instance field here. */
    private static List<Field> ids(Class<?> type) {
        List<Field> ids = new ArrayList<>();
        // getFields returns only public fields, inherited ones included.
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                ids.add(field);
            }
        }
        return ids;
    }

    @Test
    public void everyDrawableIdResolvesToItsDrawable() throws Exception {
        for (Field field : ids(R.drawable.class)) {
            // A null receiver is valid here because ids passes only static fields.
            int id = field.getInt(null);
            assertEquals(field.getName(), "drawable", resources.getResourceTypeName(id));
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            // The field name is used as each assertion's message, so a failure names the offending
            // id.
            assertNotNull(field.getName(), resources.getDrawable(id, null));
        }
    }

    @Test
    public void everyStringIdResolvesToItsText() throws Exception {
        for (Field field : ids(R.string.class)) {
            int id = field.getInt(null);
            assertEquals(field.getName(), "string", resources.getResourceTypeName(id));
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertFalse(field.getName(), resources.getString(id).isEmpty());
        }
        // One string is also pinned to its exact default-locale text.
        assertEquals("This device", resources.getString(R.string.mr_system_route_name));
    }
}
