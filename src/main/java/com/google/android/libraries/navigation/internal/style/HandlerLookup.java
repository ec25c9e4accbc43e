/*
 * Maps a message object and an extension field number to one static extension object, or to null
 * when the pair is not listed. The single method, findHandler, works in two steps: an outer switch
 * picks a block by the exact runtime class name of the container, then an inner switch on the
 * number returns one static field from one of the imported holder classes. Instances hold no state
 * of their own, and the constructor only forwards a fixed byte to ExtensionLookup. Callers must
 * treat null as "no known extension" and handle it themselves.
 */
package com.google.android.libraries.navigation.internal.style;

import com.google.android.libraries.navigation.internal.mapstyle.Tag312Outer;
import com.google.android.libraries.navigation.internal.mapstyle.Tag330Outer;
import com.google.android.libraries.navigation.internal.mapstyle.Tag355Extension;
import com.google.android.libraries.navigation.internal.mapstyle.Tag363Extension;
import com.google.android.libraries.navigation.internal.textproto.Tag298735934Extension;
import com.google.android.libraries.navigation.internal.legend.CqExtensions;
import com.google.android.libraries.navigation.internal.featuredata.Extensions;
import com.google.android.libraries.navigation.internal.legend.MoreExtensions;
import com.google.android.libraries.navigation.internal.legend.Tag467593307Extension;
import com.google.android.libraries.navigation.internal.styling.Tag12145669Extension;
import com.google.android.libraries.navigation.internal.styling.Tag184730974Extension;
import com.google.android.libraries.navigation.internal.styling.Tag229260082Extension;
import com.google.android.libraries.navigation.internal.styling.Tag229435203Extension;
import com.google.android.libraries.navigation.internal.styling.Tag42398195Extension;
import com.google.android.libraries.navigation.internal.tracing2.Tag2Outer;
import com.google.android.libraries.navigation.internal.tracing2.Tag508674538Extension;
import com.google.android.libraries.navigation.internal.block.BlockExtensions;
import com.google.android.libraries.navigation.internal.shared.SharedExtensions;
import com.google.android.libraries.navigation.internal.tag12345.Tag12345Extension;
import com.google.android.libraries.navigation.internal.tag299174093.Tag299174093Extension;
import com.google.android.libraries.navigation.internal.tag303205372.Tag303205372Extension;
import com.google.android.libraries.navigation.internal.tag309459711.Tag309459711Extension;
import com.google.android.libraries.navigation.internal.tag361814206.Tag361814206Extension;
import com.google.android.libraries.navigation.internal.tag394071029.Tag394071029Extension;
import com.google.android.libraries.navigation.internal.tag421707520.Tag421707520Extension;
import com.google.android.libraries.navigation.internal.tag436338559.Tag436338559Extension;
import com.google.android.libraries.navigation.internal.tag462018071.Tag462018071Extension;
import com.google.android.libraries.navigation.internal.tag512761271.Tag512761271Extension;
import com.google.android.libraries.navigation.internal.tag67.Tag67Extension;

/**
 * Resolves generated extensions by the containing message's class name and field number.
 */
final class HandlerLookup extends ExtensionLookup {

  /**
   * The key is the pair, never the number alone. For example, 30096869 gives
   * Extensions.onV30096869 under afh.v, Extensions.onBs30096869 under afh.bs and
   * Extensions.onCk30096869 under afh.ck. Each result is cast to the caller's container type.
   * Because the type parameter is erased, the cast is unchecked, and it is not verified at runtime
   * when the value is returned.
   */
  @Override
  public final <CT extends MessageLite> ProtoMessage.Extension<CT, ?> findHandler(CT container, int tagNumber) {
    // getClass().getName() gives the exact runtime class, so a subclass of a listed message has a
    // different name and falls to the outer default. Nested classes appear in binary form with a
    // dollar sign, as in "ajf.l$a" and "abb.ag$c", so a new entry must be spelled that way and not
    // with a dot. A null container throws NullPointerException here, before any switch runs. A
    // String switch compares hash codes and then uses equals, so spelling and case must match
    // exactly.
    switch (container.getClass().getName()) {
      // Both tags here come from tracing2 holders. The one for tag 2 is nested inside Tag2Outer,
      // so its field is reached through the inner class.
      case "com.google.android.libraries.navigation.internal.ajf.l$a":
        switch (tagNumber) {
          case 2:
            // Reading a static field initializes its declaring class on first use, under Java's
            // class initialization rules. So the first lookup of a given tag may run that holder's
            // static initializer, while later lookups only read the field.
            return (ProtoMessage.Extension<CT, ?>) Tag2Outer.Tag2Extension.extension;
          case 508674538:
            return (ProtoMessage.Extension<CT, ?>) Tag508674538Extension.extension;
          default:
            // Every inner default returns null instead of falling through to the outer default,
            // and both give the same result. An unknown tag under a known container therefore
            // looks exactly like an unknown container to the caller.
            return null;
        }
      // Nine tags map one to one to per-tag holder classes, each with a field named extension. To
      // add a tag for this container, import its holder and add a case here. Java rejects a
      // repeated case label at compile time, so one number cannot be bound twice inside one
      // container.
      case "com.google.android.libraries.navigation.internal.afg.b":
        switch (tagNumber) {
          case 12345:
            return (ProtoMessage.Extension<CT, ?>) Tag12345Extension.extension;
          case 299174093:
            return (ProtoMessage.Extension<CT, ?>) Tag299174093Extension.extension;
          case 303205372:
            return (ProtoMessage.Extension<CT, ?>) Tag303205372Extension.extension;
          case 361814206:
            return (ProtoMessage.Extension<CT, ?>) Tag361814206Extension.extension;
          case 394071029:
            return (ProtoMessage.Extension<CT, ?>) Tag394071029Extension.extension;
          case 421707520:
            return (ProtoMessage.Extension<CT, ?>) Tag421707520Extension.extension;
          case 436338559:
            return (ProtoMessage.Extension<CT, ?>) Tag436338559Extension.extension;
          case 462018071:
            return (ProtoMessage.Extension<CT, ?>) Tag462018071Extension.extension;
          case 512761271:
            return (ProtoMessage.Extension<CT, ?>) Tag512761271Extension.extension;
          default:
            return null;
        }
      // A container with one tag still uses a nested switch, so another tag can be added as one
      // more case. The same number, 436262924, is also bound under afh.bs, to a separate field,
      // onBs436262924.
      case "com.google.android.libraries.navigation.internal.afh.o":
        switch (tagNumber) {
          case 436262924:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onO436262924;
          default:
            return null;
        }
      // Most fields for this container come from Extensions, but 168744373 comes from
      // MoreExtensions and 190163504 from SharedExtensions. The holder is chosen entry by entry,
      // so moving or renaming a field means finding every case that names it.
      case "com.google.android.libraries.navigation.internal.afh.v":
        switch (tagNumber) {
          case 30096869:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV30096869;
          case 32819068:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV32819068;
          case 40154408:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV40154408;
          case 42466818:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV42466818;
          case 51650189:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV51650189;
          case 52617685:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV52617685;
          case 53863091:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV53863091;
          case 69077470:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV69077470;
          case 116878127:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV116878127;
          case 168744373:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onV168744373;
          case 177034656:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV177034656;
          case 190163504:
            return (ProtoMessage.Extension<CT, ?>) SharedExtensions.onV190163504;
          case 216564156:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV216564156;
          case 343593479:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV343593479;
          // 343593479 and 343593480 are adjacent numbers with separate fields. A one-digit slip in
          // a case label here returns a different extension rather than null, and nothing at
          // runtime reveals it.
          case 343593480:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onV343593480;
          default:
            return null;
        }
      case "com.google.android.libraries.navigation.internal.afj.p":
        switch (tagNumber) {
          case 229435203:
            return (ProtoMessage.Extension<CT, ?>) Tag229435203Extension.extension;
          default:
            return null;
        }
      case "com.google.android.libraries.navigation.internal.afj.q":
        switch (tagNumber) {
          case 184730974:
            return (ProtoMessage.Extension<CT, ?>) Tag184730974Extension.extension;
          default:
            return null;
        }
      // This block mixes holders from the styling and textproto imports. The holder's package does
      // not follow from the container it serves.
      case "com.google.android.libraries.navigation.internal.afj.r":
        switch (tagNumber) {
          case 229260082:
            return (ProtoMessage.Extension<CT, ?>) Tag229260082Extension.extension;
          case 298735934:
            return (ProtoMessage.Extension<CT, ?>) Tag298735934Extension.extension;
          default:
            return null;
        }
      case "com.google.android.libraries.navigation.internal.ahr.a":
        switch (tagNumber) {
          case 12145669:
            return (ProtoMessage.Extension<CT, ?>) Tag12145669Extension.extension;
          case 42398195:
            return (ProtoMessage.Extension<CT, ?>) Tag42398195Extension.extension;
          default:
            return null;
        }
      // The two tags here resolve to holders from different imports, one from its own tag package
      // and one from legend.
      case "com.google.android.libraries.navigation.internal.afh.af":
        switch (tagNumber) {
          case 309459711:
            return (ProtoMessage.Extension<CT, ?>) Tag309459711Extension.extension;
          case 467593307:
            return (ProtoMessage.Extension<CT, ?>) Tag467593307Extension.extension;
          default:
            return null;
        }
      case "com.google.android.libraries.navigation.internal.afh.av":
        switch (tagNumber) {
          case 516553663:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onAv516553663;
          default:
            return null;
        }
      // Four containers bind 25000001: afh.aw, afh.ci, afh.cl and afh.cq. Each binds it to a
      // different field, which is why the class name must be matched before the number.
      case "com.google.android.libraries.navigation.internal.afh.aw":
        switch (tagNumber) {
          case 25000001:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onAw25000001;
          default:
            return null;
        }
      case "com.google.android.libraries.navigation.internal.afh.bb":
        switch (tagNumber) {
          case 514511905:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBb514511905;
          default:
            return null;
        }
      // This container uses only SharedExtensions and MoreExtensions, none of the per-tag holders.
      case "com.google.android.libraries.navigation.internal.afh.bm":
        switch (tagNumber) {
          case 152385273:
            return (ProtoMessage.Extension<CT, ?>) SharedExtensions.onBm152385273;
          case 168744375:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onBm168744375;
          default:
            return null;
        }
      case "com.google.android.libraries.navigation.internal.afh.bn":
        switch (tagNumber) {
          case 182849961:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onBn182849961;
          default:
            return null;
        }
      // This is the largest block, with 38 tags drawn from Extensions, MoreExtensions and
      // BlockExtensions. The order of cases has no effect on the result. They are kept ascending,
      // which makes a missing or repeated number easier to spot.
      case "com.google.android.libraries.navigation.internal.afh.bs":
        switch (tagNumber) {
          case 28517612:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs28517612;
          case 30096869:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs30096869;
          case 30511227:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs30511227;
          case 30929027:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs30929027;
          case 33356690:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs33356690;
          case 40154408:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs40154408;
          case 40251317:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs40251317;
          case 42466818:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs42466818;
          case 43229016:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs43229016;
          case 51650189:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs51650189;
          case 53863091:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs53863091;
          case 60681369:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs60681369;
          case 66786615:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs66786615;
          case 116878127:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs116878127;
          case 135491995:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs135491995;
          case 137907910:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs137907910;
          case 140063746:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs140063746;
          case 145321205:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs145321205;
          case 168744374:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onBs168744374;
          case 172661375:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs172661375;
          case 190976051:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs190976051;
          case 212656839:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs212656839;
          case 216564156:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs216564156;
          case 252725312:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs252725312;
          case 253079038:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs253079038;
          case 282806283:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs282806283;
          case 346648032:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs346648032;
          case 375119803:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs375119803;
          case 379780825:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs379780825;
          // The BlockExtensions run skips 399787942, so that number under afh.bs falls to default
          // and returns null. 399787946 is also bound under afh.ck, to
          // BlockExtensions.onCk399787946.
          case 399787940:
            return (ProtoMessage.Extension<CT, ?>) BlockExtensions.onBs399787940;
          case 399787941:
            return (ProtoMessage.Extension<CT, ?>) BlockExtensions.onBs399787941;
          case 399787943:
            return (ProtoMessage.Extension<CT, ?>) BlockExtensions.onBs399787943;
          case 399787944:
            return (ProtoMessage.Extension<CT, ?>) BlockExtensions.onBs399787944;
          case 399787945:
            return (ProtoMessage.Extension<CT, ?>) BlockExtensions.onBs399787945;
          case 399787946:
            return (ProtoMessage.Extension<CT, ?>) BlockExtensions.onBs399787946;
          case 436262924:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs436262924;
          case 448352827:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs448352827;
          // 525000000 is the highest number listed anywhere. The method does no range check, so
          // any other int, including zero or a negative value, matches no case and returns null.
          case 525000000:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onBs525000000;
          default:
            return null;
        }
      // These are the same three numbers as the first three cases of afh.cq, but they resolve to
      // MoreExtensions fields rather than CqExtensions fields.
      case "com.google.android.libraries.navigation.internal.afh.ci":
        switch (tagNumber) {
          case 25000000:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onCi25000000;
          case 25000001:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onCi25000001;
          case 25000002:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onCi25000002;
          default:
            return null;
        }
      // This block draws on four holder classes: Extensions, MoreExtensions, SharedExtensions and
      // BlockExtensions. Entries for one container are not kept in a single holder.
      case "com.google.android.libraries.navigation.internal.afh.ck":
        switch (tagNumber) {
          case 28517612:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk28517612;
          case 30096869:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk30096869;
          case 48343962:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk48343962;
          case 49095464:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk49095464;
          case 49156371:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk49156371;
          case 51650189:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk51650189;
          case 53863091:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk53863091;
          case 116878127:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk116878127;
          case 132080860:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk132080860;
          case 168744376:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onCk168744376;
          case 216564156:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk216564156;
          case 230980158:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onCk230980158;
          case 276118930:
            return (ProtoMessage.Extension<CT, ?>) SharedExtensions.onCk276118930;
          case 276601244:
            return (ProtoMessage.Extension<CT, ?>) SharedExtensions.onCk276601244;
          case 376862676:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk376862676;
          case 376862677:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCk376862677;
          case 399787946:
            return (ProtoMessage.Extension<CT, ?>) BlockExtensions.onCk399787946;
          case 502655809:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onCk502655809;
          case 518695315:
            return (ProtoMessage.Extension<CT, ?>) SharedExtensions.onCk518695315;
          default:
            return null;
        }
      case "com.google.android.libraries.navigation.internal.afh.cl":
        switch (tagNumber) {
          case 25000001:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCl25000001;
          default:
            return null;
        }
      // The cases run without a break from 25000000 to 25000034, then list 25000039 to 25000043,
      // 25000045 to 25000047, 25000049, 25000050 and 25000052. A number in a gap matches no case.
      // For example, 25000044 reaches default and gives null, as do 25000035 to 25000038, 25000048
      // and 25000051.
      case "com.google.android.libraries.navigation.internal.afh.cq":
        switch (tagNumber) {
          case 25000000:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000000;
          case 25000001:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000001;
          case 25000002:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000002;
          case 25000003:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000003;
          case 25000004:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000004;
          case 25000005:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000005;
          case 25000006:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000006;
          case 25000007:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000007;
          case 25000008:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000008;
          case 25000009:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000009;
          case 25000010:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000010;
          case 25000011:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000011;
          case 25000012:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000012;
          case 25000013:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000013;
          case 25000014:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000014;
          case 25000015:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000015;
          case 25000016:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000016;
          case 25000017:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000017;
          case 25000018:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000018;
          case 25000019:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000019;
          case 25000020:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000020;
          case 25000021:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000021;
          case 25000022:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000022;
          case 25000023:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000023;
          case 25000024:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000024;
          case 25000025:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000025;
          case 25000026:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000026;
          case 25000027:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000027;
          case 25000028:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000028;
          case 25000029:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000029;
          case 25000030:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000030;
          case 25000031:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000031;
          case 25000032:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000032;
          case 25000033:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000033;
          case 25000034:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000034;
          case 25000039:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000039;
          case 25000040:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000040;
          case 25000041:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000041;
          case 25000042:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000042;
          case 25000043:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000043;
          case 25000045:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000045;
          case 25000046:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000046;
          case 25000047:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000047;
          case 25000049:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000049;
          case 25000050:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000050;
          case 25000052:
            return (ProtoMessage.Extension<CT, ?>) CqExtensions.onCq25000052;
          default:
            return null;
        }
      // 491381901 and 491381902 come from Extensions, while 493613012 comes from MoreExtensions.
      case "com.google.android.libraries.navigation.internal.afh.cx":
        switch (tagNumber) {
          case 491381901:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCx491381901;
          case 491381902:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onCx491381902;
          case 493613012:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onCx493613012;
          default:
            return null;
        }
      // Several numbers here, such as 53863091, 116878127 and 216564156, are also bound under
      // afh.v, afh.bs and afh.ck, each time to a separate field.
      case "com.google.android.libraries.navigation.internal.afh.en":
        switch (tagNumber) {
          case 36512758:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onEn36512758;
          case 53863091:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onEn53863091;
          case 85448653:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onEn85448653;
          case 116878127:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onEn116878127;
          case 168744377:
            return (ProtoMessage.Extension<CT, ?>) MoreExtensions.onEn168744377;
          case 216564156:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onEn216564156;
          case 474430528:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onEn474430528;
          case 474430529:
            return (ProtoMessage.Extension<CT, ?>) Extensions.onEn474430529;
          default:
            return null;
        }
      // This container uses small numbers. Two of its holders are nested classes, reached as
      // Tag312Outer.Tag312Extension and Tag330Outer.Tag330Extension, while the rest are top-level
      // holders.
      case "com.google.android.libraries.navigation.internal.abb.ag$c":
        switch (tagNumber) {
          case 67:
            return (ProtoMessage.Extension<CT, ?>) Tag67Extension.extension;
          case 312:
            return (ProtoMessage.Extension<CT, ?>) Tag312Outer.Tag312Extension.extension;
          case 330:
            return (ProtoMessage.Extension<CT, ?>) Tag330Outer.Tag330Extension.extension;
          case 355:
            return (ProtoMessage.Extension<CT, ?>) Tag355Extension.extension;
          case 363:
            return (ProtoMessage.Extension<CT, ?>) Tag363Extension.extension;
          default:
            return null;
        }
      // Any class name not listed above gets null, including a subclass or wrapper of a listed
      // message.
      default:
        return null;
    }
  }

  /**
   * The constructor is package-private, so only code in this package can create an instance.
   */
  HandlerLookup() {
    // The only thing the constructor does is pass a byte cast of the literal zero to
    // ExtensionLookup. How that value is used is decided by the superclass.
    super((byte) 0);
  }
}
