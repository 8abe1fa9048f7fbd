package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's @SideOnly marker; here the integrated client has every side. */
@Retention(RetentionPolicy.CLASS)
public @interface SideOnly {
    Side value();
}
