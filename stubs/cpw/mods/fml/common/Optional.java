package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's @Optional markers; here they strip nothing. */
public final class Optional {
    @Retention(RetentionPolicy.CLASS)
    public @interface Method {
        String modid();
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface Interface {
        String iface();
        String modid();
    }
}
