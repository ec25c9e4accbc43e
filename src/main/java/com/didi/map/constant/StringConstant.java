/*
 * Holds fixed string values: SDK identification strings and four JSON arrays that list resource
 * files by source name, local name, version and update flags. The arrays come in a passenger and a
 * driver form, each in a flat layout and a newer layout that bundles some files into one archive
 * entry. Nothing here runs; the class is only a set of static final fields read by name. The JSON
 * texts must stay valid arrays, since they are plain concatenated literals and nothing in this
 * class checks them.
 */
package com.didi.map.constant;

/**
 * Every field is a static final String initialised from literals, so each is a compile-time
 * constant that Java copies into the classes that read it. After changing a value, the classes
 * using it must be recompiled too, or they keep the old text. The class declares no constructor,
 * so the compiler supplies a public default one, though it holds no instance state.
 */
public final class StringConstant {
    //===============================================   版本号相关   ===================================================
    public static final String ANDROID_MAP = "android map-";
    /**
     * ANDROID_MAP ends in a hyphen, so appending MAP_VERSION to it gives "android map-0.1.4". Both
     * version fields are text, not numbers, so String comparison orders them by characters unless
     * a caller parses them first.
     */
    public static final String MAP_VERSION = "0.1.4";
    public static final String BUILD_VERSION = "5766";
    // 网络连接userAgent
    public static final String USER_AGENT = "Map Mobile";
    /**
     * LIB_MAP, LIB_NAV and LIB_MAPV2 hold bare names with no prefix or file extension, and
     * META_NAME holds a single word; only their literal text is defined here.
     */
    public static final String LIB_MAP = "map";
    public static final String LIB_NAV = "hawiinav";
    public static final String LIB_MAPV2 = "mapv2";
    public static final String META_NAME = "Map";

    /**
     * Passenger list, flat layout: a JSON array of twelve objects, each naming a file by
     * sourceName and localName with an integer version and a shouldUpdate flag. localName is the
     * sourceName with the "_passenger" marker dropped, e.g. "p_ic_1_passenger.dcf" becomes
     * "p_ic_1.dcf", so the same local names reappear in the driver lists. Only map.pak carries
     * shouldCopy (true), and rtt_config.json and map.pak are the only entries with shouldUpdate
     * false. Versions are 0 except 7 for the three p_ic_*_1000 files and 1 for enlargegraph_style.
     * The uneven indentation is JSON whitespace and does not change the parsed array.
     */
    public static final String CONFIGJSONSTR_PASSENGER = "[{\n" +
            "  \"sourceName\": \"rtt_config.json\",\n" +
            "  \"localName\": \"rtt_config.json\",\n" +
            "  \"version\": 0,\n" +
            "  \"shouldUpdate\": false\n" +
            "},\n" +
            "  {\n" +
            "    \"sourceName\": \"sdk_config.json\",\n" +
            "    \"localName\": \"sdk_config.json\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"map.pak\",\n" +
            "    \"localName\": \"map.pak\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldCopy\": true,\n" +
            "    \"shouldUpdate\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_1_passenger.dcf\",\n" +
            "    \"localName\": \"p_ic_1.dcf\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_dk_1_passenger.dcf\",\n" +
            "    \"localName\": \"p_ic_dk_1.dcf\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_nv_1_passenger.dcf\",\n" +
            "    \"localName\": \"p_ic_nv_1.dcf\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"mpcfpbv2_passenger.dt\",\n" +
            "    \"localName\": \"mpcfpbv2.dt\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_1_1000_passenger.dcf\",\n" +
            "    \"localName\": \"p_ic_1_1000.dcf\",\n" +
            "    \"version\": 7,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_dk_1_1000_passenger.dcf\",\n" +
            "    \"localName\": \"p_ic_dk_1_1000.dcf\",\n" +
            "    \"version\": 7,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_nv_1_1000_passenger.dcf\",\n" +
            "    \"localName\": \"p_ic_nv_1_1000.dcf\",\n" +
            "    \"version\": 7,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"mpcfpbv2_1000_passenger.dt\",\n" +
            "    \"localName\": \"mpcfpbv2_1000.dt\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"enlargegraph_style_passenger.dt\",\n" +
            "    \"localName\": \"enlargegraph_style.dt\",\n" +
            "    \"version\": 1,\n" +
            "    \"shouldUpdate\": true\n" +
            "  }\n" +
            "]";

    /**
     * Driver list, flat layout: twelve entries with "_driver" source files, eleven of whose local
     * names match CONFIGJSONSTR_PASSENGER. The style entry differs: enlarge_style_driver.dt is
     * saved as enlarge_style.dt rather than enlargegraph_style.dt. map.pak has no shouldCopy key
     * here. Versions are 3 for p_ic_1 and mpcfpbv2; 2 for p_ic_dk_1, p_ic_nv_1 and mpcfpbv2_1000;
     * 4 for the three p_ic_*_1000 files; 1 for enlarge_style; and 0 for rtt_config, sdk_config and
     * map.pak.
     */
    public static final String CONFIGJSONSTR_DRIVER = "[{\n" +
            "  \"sourceName\": \"rtt_config.json\",\n" +
            "  \"localName\": \"rtt_config.json\",\n" +
            "  \"version\": 0,\n" +
            "  \"shouldUpdate\": false\n" +
            "},\n" +
            "  {\n" +
            "    \"sourceName\": \"sdk_config.json\",\n" +
            "    \"localName\": \"sdk_config.json\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"map.pak\",\n" +
            "    \"localName\": \"map.pak\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_1_driver.dcf\",\n" +
            "    \"localName\": \"p_ic_1.dcf\",\n" +
            "    \"version\": 3,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_dk_1_driver.dcf\",\n" +
            "    \"localName\": \"p_ic_dk_1.dcf\",\n" +
            "    \"version\": 2,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_nv_1_driver.dcf\",\n" +
            "    \"localName\": \"p_ic_nv_1.dcf\",\n" +
            "    \"version\": 2,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"mpcfpbv2_driver.dt\",\n" +
            "    \"localName\": \"mpcfpbv2.dt\",\n" +
            "    \"version\": 3,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_1_1000_driver.dcf\",\n" +
            "    \"localName\": \"p_ic_1_1000.dcf\",\n" +
            "    \"version\": 4,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_dk_1_1000_driver.dcf\",\n" +
            "    \"localName\": \"p_ic_dk_1_1000.dcf\",\n" +
            "    \"version\": 4,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_nv_1_1000_driver.dcf\",\n" +
            "    \"localName\": \"p_ic_nv_1_1000.dcf\",\n" +
            "    \"version\": 4,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"mpcfpbv2_1000_driver.dt\",\n" +
            "    \"localName\": \"mpcfpbv2_1000.dt\",\n" +
            "    \"version\": 2,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"enlarge_style_driver.dt\",\n" +
            "    \"localName\": \"enlarge_style.dt\",\n" +
            "    \"version\": 1,\n" +
            "    \"shouldUpdate\": true\n" +
            "  }\n" +
            "]";


    /**
     * Passenger list, newer layout: nine top-level objects. The first eight match
     * CONFIGJSONSTR_PASSENGER's entries for rtt_config, sdk_config, map.pak, the four files
     * without _1000 and enlargegraph_style, with the same flags and versions. The four *_1000
     * files no longer stand alone. They sit under "sub" of one global_1000_passenger.zip entry,
     * which is stored as global_1000.zip with version 0 and shouldUpdate true. Sub items carry
     * only sourceName and localName, so version and shouldUpdate appear only on the archive entry.
     */
    public static final String CONFIGJSONSTR_PASSENGER_NEW = "[\n" +
            "  {\n" +
            "  \"sourceName\": \"rtt_config.json\",\n" +
            "  \"localName\": \"rtt_config.json\",\n" +
            "  \"version\": 0,\n" +
            "  \"shouldUpdate\": false\n" +
            "},\n" +
            "  {\n" +
            "    \"sourceName\": \"sdk_config.json\",\n" +
            "    \"localName\": \"sdk_config.json\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"map.pak\",\n" +
            "    \"localName\": \"map.pak\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldCopy\": true,\n" +
            "    \"shouldUpdate\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_1_passenger.dcf\",\n" +
            "    \"localName\": \"p_ic_1.dcf\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_dk_1_passenger.dcf\",\n" +
            "    \"localName\": \"p_ic_dk_1.dcf\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_nv_1_passenger.dcf\",\n" +
            "    \"localName\": \"p_ic_nv_1.dcf\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"mpcfpbv2_passenger.dt\",\n" +
            "    \"localName\": \"mpcfpbv2.dt\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"enlargegraph_style_passenger.dt\",\n" +
            "    \"localName\": \"enlargegraph_style.dt\",\n" +
            "    \"version\": 1,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\" : \"global_1000_passenger.zip\",\n" +
            "    \"localName\" : \"global_1000.zip\",\n" +
            "    \"version\" : 0,\n" +
            "    \"shouldUpdate\": true,\n" +
            "    \"sub\" : [\n" +
            "      {\n" +
            "        \"sourceName\" : \"mpcfpbv2_1000_passenger.dt\",\n" +
            "        \"localName\" : \"mpcfpbv2_1000.dt\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"sourceName\" : \"p_ic_1_1000_passenger.dcf\",\n" +
            "        \"localName\" : \"p_ic_1_1000.dcf\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"sourceName\" : \"p_ic_dk_1_1000_passenger.dcf\",\n" +
            "        \"localName\" : \"p_ic_dk_1_1000.dcf\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"sourceName\" : \"p_ic_nv_1_1000_passenger.dcf\",\n" +
            "        \"localName\" : \"p_ic_nv_1_1000.dcf\"\n" +
            "      }      ]\n" +
            "  }\n" +
            "]";

    /**
     * Driver list, newer layout: built like CONFIGJSONSTR_PASSENGER_NEW, with "_driver" sources
     * and the driver style file enlarge_style.dt. Top-level versions match CONFIGJSONSTR_DRIVER
     * (3, 2, 2, 3 for p_ic_1, p_ic_dk_1, p_ic_nv_1, mpcfpbv2), except enlarge_style, which is 2
     * here against 1 in the flat list. global_1000_driver.zip is stored as global_1000.zip, the
     * same local name as the passenger archive. Its sub list maps each *_1000_driver file to the
     * local name the flat driver list uses. As in the flat driver list, map.pak has no shouldCopy
     * key.
     */
    public static final String CONFIGJSONSTR_DRIVER_NEW = "[\n" +
            "  {\n" +
            "  \"sourceName\": \"rtt_config.json\",\n" +
            "  \"localName\": \"rtt_config.json\",\n" +
            "  \"version\": 0,\n" +
            "  \"shouldUpdate\": false\n" +
            "},\n" +
            "  {\n" +
            "    \"sourceName\": \"sdk_config.json\",\n" +
            "    \"localName\": \"sdk_config.json\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"map.pak\",\n" +
            "    \"localName\": \"map.pak\",\n" +
            "    \"version\": 0,\n" +
            "    \"shouldUpdate\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_1_driver.dcf\",\n" +
            "    \"localName\": \"p_ic_1.dcf\",\n" +
            "    \"version\": 3,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_dk_1_driver.dcf\",\n" +
            "    \"localName\": \"p_ic_dk_1.dcf\",\n" +
            "    \"version\": 2,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"p_ic_nv_1_driver.dcf\",\n" +
            "    \"localName\": \"p_ic_nv_1.dcf\",\n" +
            "    \"version\": 2,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"mpcfpbv2_driver.dt\",\n" +
            "    \"localName\": \"mpcfpbv2.dt\",\n" +
            "    \"version\": 3,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\": \"enlarge_style_driver.dt\",\n" +
            "    \"localName\": \"enlarge_style.dt\",\n" +
            "    \"version\": 2,\n" +
            "    \"shouldUpdate\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"sourceName\" : \"global_1000_driver.zip\",\n" +
            "    \"localName\" : \"global_1000.zip\",\n" +
            "    \"version\" : 0,\n" +
            "    \"shouldUpdate\": true,\n" +
            "    \"sub\" : [\n" +
            "      {\n" +
            "        \"sourceName\" : \"mpcfpbv2_1000_driver.dt\",\n" +
            "        \"localName\" : \"mpcfpbv2_1000.dt\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"sourceName\" : \"p_ic_1_1000_driver.dcf\",\n" +
            "        \"localName\" : \"p_ic_1_1000.dcf\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"sourceName\" : \"p_ic_dk_1_1000_driver.dcf\",\n" +
            "        \"localName\" : \"p_ic_dk_1_1000.dcf\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"sourceName\" : \"p_ic_nv_1_1000_driver.dcf\",\n" +
            "        \"localName\" : \"p_ic_nv_1_1000.dcf\"\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "]";
}
