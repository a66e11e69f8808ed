/*
 * Lists each field declared directly by an object's class as "name:value, " for debugging;
 * inherited fields are left out.
 */
package solvato;

import java.lang.reflect.Field;

public class FieldDumper {

    public FieldDumper() {
    }

    public static String toDebugString(Object obj) {
        String result = "";

        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            String name = field.getName();
            // Skip the reference to an enclosing instance
            if (!name.equals("this$0")) {
                Object value = null;
                field.setAccessible(true);
                try {
                    // If access fails, the field is still listed, with the value null.
                    value = field.get(obj);
                } catch (IllegalAccessException e) {
                }
                result += name + ":" + value + ", ";
            }
        }

        return result;
    }
}
