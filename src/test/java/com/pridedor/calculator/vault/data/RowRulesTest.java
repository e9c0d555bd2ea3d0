/*
 * Pins the ordering and equality rules of the data rows as plain objects, with no database.
 * ApplicationListInfo sorts by priority, then locked before unlocked, then by name. Rows of
 * ApplicationListInfo match by package, and headings match by title. HidePhotos and HideOthers
 * match only by generated id and exact class, and AppLockUserProfileApps only by package name.
 * Several cases cover null fields, where compareTo returns 0 and equals returns false.
 */
package com.pridedor.calculator.vault.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RowRulesTest {

    /**
     * Keeps the two string arguments fixed, so only the package, name, lock flag and priority vary
     * between rows.
     */
    private static ApplicationListInfo app(String pkg, String name, Boolean locked, int priority) {
        return new ApplicationListInfo(pkg, name, locked, "1", "1.0", priority);
    }

    @Test
    public void appsSortByPriorityThenLockedThenName() {
        ApplicationListInfo normalB = app("b", "Beta", false, ApplicationListInfo.PRIORITY_NORMAL_APPS);
        ApplicationListInfo normalA = app("a", "Alpha", false, ApplicationListInfo.PRIORITY_NORMAL_APPS);
        ApplicationListInfo normalLockedZ = app("z", "Zulu", true, ApplicationListInfo.PRIORITY_NORMAL_APPS);
        ApplicationListInfo setting = app("s", "Zeta", false, ApplicationListInfo.PRIORITY_SETTING_APPS);
        ApplicationListInfo system = app("y", "Yankee", false, ApplicationListInfo.PRIORITY_SYSTEM_APPS);
        List<ApplicationListInfo> list = new ArrayList<>(Arrays.asList(normalB, normalA, system, normalLockedZ, setting));

        Collections.sort(list);

        // Setting and system rows come before all normal rows. Among the normal rows, locked Zulu
        // comes before Alpha and Beta, so the lock flag outranks the name.
        assertEquals(Arrays.asList(setting, system, normalLockedZ, normalA, normalB), list);
        // A null name compares as 0 with a named row from either side, so names are compared only
        // when both are present.
        ApplicationListInfo unnamed = app("n", null, false, ApplicationListInfo.PRIORITY_NORMAL_APPS);
        assertEquals(0, unnamed.compareTo(normalA));
        assertEquals(0, normalA.compareTo(unnamed));
        // A null lock flag ranks like unlocked: it gives exactly 1 against a locked row and 0
        // against unlocked Alpha with the same name.
        ApplicationListInfo unknownLock = app("u", "Alpha", null, ApplicationListInfo.PRIORITY_NORMAL_APPS);
        assertEquals(1, unknownLock.compareTo(normalLockedZ));
        assertEquals(-1, normalLockedZ.compareTo(unknownLock));
        assertEquals(0, unknownLock.compareTo(normalA));
    }

    @Test
    public void appsMatchByPackageAndHeadingsByTitle() {
        ApplicationListInfo mail = app("com.mail", "Mail", false, 1);
        // The same package with a different name and lock flag still counts as the same app, and
        // the hash codes match.
        ApplicationListInfo renamed = app("com.mail", "Post", true, 1);
        assertEquals(mail, renamed);
        assertEquals(mail.hashCode(), renamed.hashCode());
        assertNotEquals(mail, app("com.chat", "Mail", false, 1));

        ApplicationListInfo heading = new ApplicationListInfo("Mail", ApplicationListInfo.PRIORITY_NORMAL_CATEGORY, false);
        // A row with an empty package is matched as a heading, by its title.
        ApplicationListInfo emptyPkgHeading = app("", "Mail", false, 2);
        assertEquals(heading, emptyPkgHeading);
        assertEquals(heading.hashCode(), emptyPkgHeading.hashCode());
        assertNotEquals(heading, new ApplicationListInfo("System", 2, false));
        // A package row and a heading are never equal, from either side.
        assertFalse(mail.equals(heading));
        assertFalse(heading.equals(mail));

        // A heading with a null title equals nothing, not even itself, and no row equals null.
        ApplicationListInfo nullTitle = new ApplicationListInfo(null, 2, false);
        assertFalse(nullTitle.equals(new ApplicationListInfo(null, 2, false)));
        assertFalse(nullTitle.equals(nullTitle));
        assertFalse(mail.equals(null));
    }

    @Test
    public void hiddenFilesAreEqualByGeneratedIdOnly() {
        // The two photos differ in every constructor field, so only the id set below decides
        // equality.
        HidePhotos p1 = new HidePhotos(1L, 1, "a", "a.jpg", "image/jpeg", "/a", "/x", 1L, 1L, "/");
        HidePhotos p2 = new HidePhotos(2L, 2, "b", "b.png", "image/png", "/b", "/y", 2L, 2L, "/d");
        p1.imageId = 7;
        p2.imageId = 7;
        assertEquals(p1, p2);
        assertEquals(p1.hashCode(), p2.hashCode());
        p2.imageId = 8;
        assertNotEquals(p1, p2);
        // An anonymous subclass with the same id is unequal from both sides, so equals requires
        // the exact same class.
        HidePhotos sub = new HidePhotos() { };
        sub.imageId = 7;
        assertNotEquals(p1, sub);
        assertNotEquals(sub, p1);

        HideOthers o1 = new HideOthers("a", "a.pdf", "application/pdf", "/a", "/x", 1L, 1L, "/");
        HideOthers o2 = new HideOthers("b", "b.txt", "text/plain", "/b", "/y", 2L, 2L, "/d");
        o1.otherId = 3;
        o2.otherId = 3;
        assertEquals(o1, o2);
        assertEquals(o1.hashCode(), o2.hashCode());
        o2.otherId = 4;
        assertNotEquals(o1, o2);
        HideOthers otherSub = new HideOthers() { };
        otherSub.otherId = 3;
        assertNotEquals(o1, otherSub);
        // A HideOthers never equals a HidePhotos.
        assertFalse(o1.equals(p1));
    }

    @Test
    public void profileAppsAreEqualByPackageNameOnly() {
        AppLockUserProfileApps work = new AppLockUserProfileApps(new ApplockUserProfile("Work", true), "com.mail");
        AppLockUserProfileApps home = new AppLockUserProfileApps(new ApplockUserProfile("Home", false), "com.mail");
        // The rows have different profiles and ids but the same package, and they are equal; both
        // profile and id are ignored.
        work.profileAppId = 1;
        home.profileAppId = 2;
        assertEquals(work, home);
        assertEquals(work.hashCode(), home.hashCode());
        assertNotEquals(work, new AppLockUserProfileApps(work.getUserProfile(), "com.chat"));

        // The cast selects the String constructor. Two null package names are equal and hash
        // alike, but neither equals a named row.
        AppLockUserProfileApps noName1 = new AppLockUserProfileApps((String) null);
        AppLockUserProfileApps noName2 = new AppLockUserProfileApps(new ApplockUserProfile("Home", false), null);
        assertEquals(noName1, noName2);
        assertEquals(noName1.hashCode(), noName2.hashCode());
        assertNotEquals(noName1, work);
        assertNotEquals(work, noName1);
    }
}
