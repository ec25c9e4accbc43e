package PointApi;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AoiFenceInfo {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor polygonPointDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable polygonPointFieldAccessorTable;
    private static final Descriptors.Descriptor globalFenceInfoDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable globalFenceInfoFieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0014aoi_fence_info.proto\u0012\bPointApi\"(\n\fPolygonPoint\u0012\u000b\n\u0003lng\u0018\u0001 \u0001(\u0001\u0012\u000b\n\u0003lat\u0018\u0002 \u0001(\u0001\"\u0095\u0003\n\u000fGlobalFenceInfo\u0012\u0010\n\bfence_id\u0018\u0001 \u0001(\t\u0012\u0012\n\nfence_name\u0018\u0002 \u0001(\t\u0012\u0015\n\ris_draw_fence\u0018\u0003 \u0001(\u0005\u0012\u001b\n\u0013infence_absorb_type\u0018\u0004 \u0001(\u0005\u0012'\n\u0007polygon\u0018\u0005 \u0003(\u000b2\u0016.PointApi.PolygonPoint\u0012\u0012\n\nfence_type\u0018\u0006 \u0001(\u0005\u0012\u0013\n\u000bdisplayname\u0018\u0007 \u0001(\t\u0012\u0018\n\u0010forbidden_reason\u0018\b \u0001(\t\u0012\u0019\n\u0011fence_bubble_desc\u0018\t \u0001(\t\u0012\u0018\n\u0010area_pickup_desc\u0018\n \u0001(\t\u0012\u0016\n\u000eno_parking_lat\u0018\u000b \u0001(\u0001\u0012\u0016\n\u000eno_parking_lng\u0018\f \u0001(\u0001\u0012\u0014\n\fsta",
                "tion_icon\u0018\r \u0001(\t\u0012\u0014\n\fwelcome_text\u0018\u000e \u0001(\t\u0012\u0016\n\u000erecommend_text\u0018\u000f \u0001(\t\u0012\u0013\n\u000bextend_info\u0018\u0010 \u0001(\tb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                AoiFenceInfo.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        polygonPointDescriptor = getFileDescriptor().getMessageTypes().get(0);
        polygonPointFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(polygonPointDescriptor, new String[]{"Lng", "Lat"});
        globalFenceInfoDescriptor = getFileDescriptor().getMessageTypes().get(1);
        globalFenceInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(globalFenceInfoDescriptor, new String[]{"FenceId", "FenceName", "IsDrawFence", "InfenceAbsorbType", "Polygon", "FenceType",
                "Displayname", "ForbiddenReason", "FenceBubbleDesc", "AreaPickupDesc", "NoParkingLat", "NoParkingLng",
                "StationIcon", "WelcomeText", "RecommendText", "ExtendInfo"});
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public interface GlobalFenceInfoOrBuilder extends MessageOrBuilder {
        String getFenceId();

        ByteString getFenceIdBytes();

        String getFenceName();

        ByteString getFenceNameBytes();

        int getIsDrawFence();

        int getInfenceAbsorbType();

        List<PolygonPoint> getPolygonList();

        PolygonPoint getPolygon(int index);

        int getPolygonCount();

        List<? extends PolygonPointOrBuilder> getPolygonOrBuilderList();

        PolygonPointOrBuilder getPolygonOrBuilder(int index);

        int getFenceType();

        String getDisplayname();

        ByteString getDisplaynameBytes();

        String getForbiddenReason();

        ByteString getForbiddenReasonBytes();

        String getFenceBubbleDesc();

        ByteString getFenceBubbleDescBytes();

        String getAreaPickupDesc();

        ByteString getAreaPickupDescBytes();

        double getNoParkingLat();

        double getNoParkingLng();

        String getStationIcon();

        ByteString getStationIconBytes();

        String getWelcomeText();

        ByteString getWelcomeTextBytes();

        String getRecommendText();

        ByteString getRecommendTextBytes();

        String getExtendInfo();

        ByteString getExtendInfoBytes();
    }

    /**
     * Protobuf type {@code PointApi.GlobalFenceInfo}
     */
    public static final class GlobalFenceInfo extends GeneratedMessageV3 implements GlobalFenceInfoOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int FENCE_ID_FIELD_NUMBER = 1;
        private volatile Object fenceId_;
        public static final int FENCE_NAME_FIELD_NUMBER = 2;
        private volatile Object fenceName_;
        public static final int IS_DRAW_FENCE_FIELD_NUMBER = 3;
        private int isDrawFence_;
        public static final int INFENCE_ABSORB_TYPE_FIELD_NUMBER = 4;
        private int infenceAbsorbType_;
        public static final int POLYGON_FIELD_NUMBER = 5;
        private List<PolygonPoint> polygon_;
        public static final int FENCE_TYPE_FIELD_NUMBER = 6;
        private int fenceType_;
        public static final int DISPLAYNAME_FIELD_NUMBER = 7;
        private volatile Object displayname_;
        public static final int FORBIDDEN_REASON_FIELD_NUMBER = 8;
        private volatile Object forbiddenReason_;
        public static final int FENCE_BUBBLE_DESC_FIELD_NUMBER = 9;
        private volatile Object fenceBubbleDesc_;
        public static final int AREA_PICKUP_DESC_FIELD_NUMBER = 10;
        private volatile Object areaPickupDesc_;
        public static final int NO_PARKING_LAT_FIELD_NUMBER = 11;
        private double noParkingLat_;
        public static final int NO_PARKING_LNG_FIELD_NUMBER = 12;
        private double noParkingLng_;
        public static final int STATION_ICON_FIELD_NUMBER = 13;
        private volatile Object stationIcon_;
        public static final int WELCOME_TEXT_FIELD_NUMBER = 14;
        private volatile Object welcomeText_;
        public static final int RECOMMEND_TEXT_FIELD_NUMBER = 15;
        private volatile Object recommendText_;
        public static final int EXTEND_INFO_FIELD_NUMBER = 16;
        private volatile Object extendInfo_;
        private byte memoizedIsInitialized;
        private static final GlobalFenceInfo DEFAULT_INSTANCE;
        private static final Parser<GlobalFenceInfo> PARSER;

        private GlobalFenceInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GlobalFenceInfo() {
            this.memoizedIsInitialized = -1;
            this.fenceId_ = "";
            this.fenceName_ = "";
            this.isDrawFence_ = 0;
            this.infenceAbsorbType_ = 0;
            this.polygon_ = Collections.emptyList();
            this.fenceType_ = 0;
            this.displayname_ = "";
            this.forbiddenReason_ = "";
            this.fenceBubbleDesc_ = "";
            this.areaPickupDesc_ = "";
            this.noParkingLat_ = (double) 0.0F;
            this.noParkingLng_ = (double) 0.0F;
            this.stationIcon_ = "";
            this.welcomeText_ = "";
            this.recommendText_ = "";
            this.extendInfo_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GlobalFenceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;

            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.fenceId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.fenceName_ = input.readStringRequireUtf8();
                            break;
                        case 24:
                            this.isDrawFence_ = input.readInt32();
                            break;
                        case 32:
                            this.infenceAbsorbType_ = input.readInt32();
                            break;
                        case 42:
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.polygon_ = new ArrayList();
                                mutable_bitField0_ |= 16;
                            }

                            this.polygon_.add((PolygonPoint) input.readMessage(PolygonPoint.parser(), extensionRegistry));
                            break;
                        case 48:
                            this.fenceType_ = input.readInt32();
                            break;
                        case 58:
                            this.displayname_ = input.readStringRequireUtf8();
                            break;
                        case 66:
                            this.forbiddenReason_ = input.readStringRequireUtf8();
                            break;
                        case 74:
                            this.fenceBubbleDesc_ = input.readStringRequireUtf8();
                            break;
                        case 82:
                            this.areaPickupDesc_ = input.readStringRequireUtf8();
                            break;
                        case 89:
                            this.noParkingLat_ = input.readDouble();
                            break;
                        case 97:
                            this.noParkingLng_ = input.readDouble();
                            break;
                        case 106:
                            this.stationIcon_ = input.readStringRequireUtf8();
                            break;
                        case 114:
                            this.welcomeText_ = input.readStringRequireUtf8();
                            break;
                        case 122:
                            this.recommendText_ = input.readStringRequireUtf8();
                            break;
                        case 130:
                            this.extendInfo_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 16) == 16) {
                    this.polygon_ = Collections.unmodifiableList(this.polygon_);
                }

                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AoiFenceInfo.globalFenceInfoDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AoiFenceInfo.globalFenceInfoFieldAccessorTable.ensureFieldAccessorsInitialized(GlobalFenceInfo.class, GlobalFenceInfo.Builder.class);
        }

        public String getFenceId() {
            Object ref = this.fenceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.fenceId_ = s;
                return s;
            }
        }

        public ByteString getFenceIdBytes() {
            Object ref = this.fenceId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fenceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getFenceName() {
            Object ref = this.fenceName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.fenceName_ = s;
                return s;
            }
        }

        public ByteString getFenceNameBytes() {
            Object ref = this.fenceName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fenceName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getIsDrawFence() {
            return this.isDrawFence_;
        }

        public int getInfenceAbsorbType() {
            return this.infenceAbsorbType_;
        }

        public List<PolygonPoint> getPolygonList() {
            return this.polygon_;
        }

        public List<? extends PolygonPointOrBuilder> getPolygonOrBuilderList() {
            return this.polygon_;
        }

        public int getPolygonCount() {
            return this.polygon_.size();
        }

        public PolygonPoint getPolygon(int index) {
            return (PolygonPoint) this.polygon_.get(index);
        }

        public PolygonPointOrBuilder getPolygonOrBuilder(int index) {
            return (PolygonPointOrBuilder) this.polygon_.get(index);
        }

        public int getFenceType() {
            return this.fenceType_;
        }

        public String getDisplayname() {
            Object ref = this.displayname_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.displayname_ = s;
                return s;
            }
        }

        public ByteString getDisplaynameBytes() {
            Object ref = this.displayname_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.displayname_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getForbiddenReason() {
            Object ref = this.forbiddenReason_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.forbiddenReason_ = s;
                return s;
            }
        }

        public ByteString getForbiddenReasonBytes() {
            Object ref = this.forbiddenReason_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.forbiddenReason_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getFenceBubbleDesc() {
            Object ref = this.fenceBubbleDesc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.fenceBubbleDesc_ = s;
                return s;
            }
        }

        public ByteString getFenceBubbleDescBytes() {
            Object ref = this.fenceBubbleDesc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fenceBubbleDesc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getAreaPickupDesc() {
            Object ref = this.areaPickupDesc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.areaPickupDesc_ = s;
                return s;
            }
        }

        public ByteString getAreaPickupDescBytes() {
            Object ref = this.areaPickupDesc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.areaPickupDesc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public double getNoParkingLat() {
            return this.noParkingLat_;
        }

        public double getNoParkingLng() {
            return this.noParkingLng_;
        }

        public String getStationIcon() {
            Object ref = this.stationIcon_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.stationIcon_ = s;
                return s;
            }
        }

        public ByteString getStationIconBytes() {
            Object ref = this.stationIcon_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.stationIcon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getWelcomeText() {
            Object ref = this.welcomeText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.welcomeText_ = s;
                return s;
            }
        }

        public ByteString getWelcomeTextBytes() {
            Object ref = this.welcomeText_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.welcomeText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getRecommendText() {
            Object ref = this.recommendText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.recommendText_ = s;
                return s;
            }
        }

        public ByteString getRecommendTextBytes() {
            Object ref = this.recommendText_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.recommendText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getExtendInfo() {
            Object ref = this.extendInfo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.extendInfo_ = s;
                return s;
            }
        }

        public ByteString getExtendInfoBytes() {
            Object ref = this.extendInfo_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.extendInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getFenceIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.fenceId_);
            }

            if (!this.getFenceNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.fenceName_);
            }

            if (this.isDrawFence_ != 0) {
                output.writeInt32(3, this.isDrawFence_);
            }

            if (this.infenceAbsorbType_ != 0) {
                output.writeInt32(4, this.infenceAbsorbType_);
            }

            for (int i = 0; i < this.polygon_.size(); ++i) {
                output.writeMessage(5, this.polygon_.get(i));
            }

            if (this.fenceType_ != 0) {
                output.writeInt32(6, this.fenceType_);
            }

            if (!this.getDisplaynameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.displayname_);
            }

            if (!this.getForbiddenReasonBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, this.forbiddenReason_);
            }

            if (!this.getFenceBubbleDescBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, this.fenceBubbleDesc_);
            }

            if (!this.getAreaPickupDescBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, this.areaPickupDesc_);
            }

            if (this.noParkingLat_ != (double) 0.0F) {
                output.writeDouble(11, this.noParkingLat_);
            }

            if (this.noParkingLng_ != (double) 0.0F) {
                output.writeDouble(12, this.noParkingLng_);
            }

            if (!this.getStationIconBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, this.stationIcon_);
            }

            if (!this.getWelcomeTextBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, this.welcomeText_);
            }

            if (!this.getRecommendTextBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, this.recommendText_);
            }

            if (!this.getExtendInfoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 16, this.extendInfo_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getFenceIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.fenceId_);
                }

                if (!this.getFenceNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.fenceName_);
                }

                if (this.isDrawFence_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.isDrawFence_);
                }

                if (this.infenceAbsorbType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(4, this.infenceAbsorbType_);
                }

                for (int i = 0; i < this.polygon_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(5, this.polygon_.get(i));
                }

                if (this.fenceType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(6, this.fenceType_);
                }

                if (!this.getDisplaynameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, this.displayname_);
                }

                if (!this.getForbiddenReasonBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(8, this.forbiddenReason_);
                }

                if (!this.getFenceBubbleDescBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(9, this.fenceBubbleDesc_);
                }

                if (!this.getAreaPickupDescBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(10, this.areaPickupDesc_);
                }

                if (this.noParkingLat_ != (double) 0.0F) {
                    size += CodedOutputStream.computeDoubleSize(11, this.noParkingLat_);
                }

                if (this.noParkingLng_ != (double) 0.0F) {
                    size += CodedOutputStream.computeDoubleSize(12, this.noParkingLng_);
                }

                if (!this.getStationIconBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(13, this.stationIcon_);
                }

                if (!this.getWelcomeTextBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(14, this.welcomeText_);
                }

                if (!this.getRecommendTextBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(15, this.recommendText_);
                }

                if (!this.getExtendInfoBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(16, this.extendInfo_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GlobalFenceInfo)) {
                return super.equals(obj);
            } else {
                GlobalFenceInfo other = (GlobalFenceInfo) obj;
                return this.getFenceId().equals(other.getFenceId())
                        && this.getFenceName().equals(other.getFenceName())
                        && this.getIsDrawFence() == other.getIsDrawFence()
                        && this.getInfenceAbsorbType() == other.getInfenceAbsorbType()
                        && this.getPolygonList().equals(other.getPolygonList())
                        && this.getFenceType() == other.getFenceType()
                        && this.getDisplayname().equals(other.getDisplayname())
                        && this.getForbiddenReason().equals(other.getForbiddenReason())
                        && this.getFenceBubbleDesc().equals(other.getFenceBubbleDesc())
                        && this.getAreaPickupDesc().equals(other.getAreaPickupDesc())
                        && Double.doubleToLongBits(this.getNoParkingLat()) == Double.doubleToLongBits(other.getNoParkingLat())
                        && Double.doubleToLongBits(this.getNoParkingLng()) == Double.doubleToLongBits(other.getNoParkingLng())
                        && this.getStationIcon().equals(other.getStationIcon())
                        && this.getWelcomeText().equals(other.getWelcomeText())
                        && this.getRecommendText().equals(other.getRecommendText())
                        && this.getExtendInfo().equals(other.getExtendInfo());
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + this.getDescriptorForType().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getFenceId().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getFenceName().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getIsDrawFence();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getInfenceAbsorbType();
                if (this.getPolygonCount() > 0) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getPolygonList().hashCode();
                }

                hash = 37 * hash + 6;
                hash = 53 * hash + this.getFenceType();
                hash = 37 * hash + 7;
                hash = 53 * hash + this.getDisplayname().hashCode();
                hash = 37 * hash + 8;
                hash = 53 * hash + this.getForbiddenReason().hashCode();
                hash = 37 * hash + 9;
                hash = 53 * hash + this.getFenceBubbleDesc().hashCode();
                hash = 37 * hash + 10;
                hash = 53 * hash + this.getAreaPickupDesc().hashCode();
                hash = 37 * hash + 11;
                hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getNoParkingLat()));
                hash = 37 * hash + 12;
                hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getNoParkingLng()));
                hash = 37 * hash + 13;
                hash = 53 * hash + this.getStationIcon().hashCode();
                hash = 37 * hash + 14;
                hash = 53 * hash + this.getWelcomeText().hashCode();
                hash = 37 * hash + 15;
                hash = 53 * hash + this.getRecommendText().hashCode();
                hash = 37 * hash + 16;
                hash = 53 * hash + this.getExtendInfo().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static GlobalFenceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GlobalFenceInfo) PARSER.parseFrom(data);
        }

        public static GlobalFenceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GlobalFenceInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static GlobalFenceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GlobalFenceInfo) PARSER.parseFrom(data);
        }

        public static GlobalFenceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GlobalFenceInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static GlobalFenceInfo parseFrom(InputStream input) throws IOException {
            return (GlobalFenceInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GlobalFenceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GlobalFenceInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GlobalFenceInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (GlobalFenceInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GlobalFenceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GlobalFenceInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GlobalFenceInfo parseFrom(CodedInputStream input) throws IOException {
            return (GlobalFenceInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GlobalFenceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GlobalFenceInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GlobalFenceInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static GlobalFenceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GlobalFenceInfo> parser() {
            return PARSER;
        }

        public Parser<GlobalFenceInfo> getParserForType() {
            return PARSER;
        }

        public GlobalFenceInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new GlobalFenceInfo();
            PARSER = new AbstractParser<GlobalFenceInfo>() {
                public GlobalFenceInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new GlobalFenceInfo(input, extensionRegistry);
                }
            };
        }

        /**
         * Protobuf type {@code PointApi.GlobalFenceInfo}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AoiFenceInfo.GlobalFenceInfoOrBuilder {
            private int bitField0_;
            private Object fenceId_;
            private Object fenceName_;
            private int isDrawFence_;
            private int infenceAbsorbType_;
            private List<PolygonPoint> polygon_;
            private RepeatedFieldBuilderV3<PolygonPoint, PolygonPoint.Builder, PolygonPointOrBuilder> polygonBuilder_;
            private int fenceType_;
            private Object displayname_;
            private Object forbiddenReason_;
            private Object fenceBubbleDesc_;
            private Object areaPickupDesc_;
            private double noParkingLat_;
            private double noParkingLng_;
            private Object stationIcon_;
            private Object welcomeText_;
            private Object recommendText_;
            private Object extendInfo_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AoiFenceInfo.globalFenceInfoDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return AoiFenceInfo.globalFenceInfoFieldAccessorTable.ensureFieldAccessorsInitialized(GlobalFenceInfo.class, Builder.class);
            }

            private Builder() {
                this.fenceId_ = "";
                this.fenceName_ = "";
                this.polygon_ = Collections.emptyList();
                this.displayname_ = "";
                this.forbiddenReason_ = "";
                this.fenceBubbleDesc_ = "";
                this.areaPickupDesc_ = "";
                this.stationIcon_ = "";
                this.welcomeText_ = "";
                this.recommendText_ = "";
                this.extendInfo_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.fenceId_ = "";
                this.fenceName_ = "";
                this.polygon_ = Collections.emptyList();
                this.displayname_ = "";
                this.forbiddenReason_ = "";
                this.fenceBubbleDesc_ = "";
                this.areaPickupDesc_ = "";
                this.stationIcon_ = "";
                this.welcomeText_ = "";
                this.recommendText_ = "";
                this.extendInfo_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getPolygonFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.fenceId_ = "";
                this.fenceName_ = "";
                this.isDrawFence_ = 0;
                this.infenceAbsorbType_ = 0;
                if (this.polygonBuilder_ == null) {
                    this.polygon_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                } else {
                    this.polygonBuilder_.clear();
                }

                this.fenceType_ = 0;
                this.displayname_ = "";
                this.forbiddenReason_ = "";
                this.fenceBubbleDesc_ = "";
                this.areaPickupDesc_ = "";
                this.noParkingLat_ = (double) 0.0F;
                this.noParkingLng_ = (double) 0.0F;
                this.stationIcon_ = "";
                this.welcomeText_ = "";
                this.recommendText_ = "";
                this.extendInfo_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AoiFenceInfo.globalFenceInfoDescriptor;
            }

            public GlobalFenceInfo getDefaultInstanceForType() {
                return GlobalFenceInfo.getDefaultInstance();
            }

            public GlobalFenceInfo build() {
                GlobalFenceInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GlobalFenceInfo buildPartial() {
                GlobalFenceInfo result = new GlobalFenceInfo(this);
                result.fenceId_ = this.fenceId_;
                result.fenceName_ = this.fenceName_;
                result.isDrawFence_ = this.isDrawFence_;
                result.infenceAbsorbType_ = this.infenceAbsorbType_;
                if (this.polygonBuilder_ == null) {
                    if ((this.bitField0_ & 16) == 16) {
                        this.polygon_ = Collections.unmodifiableList(this.polygon_);
                        this.bitField0_ &= -17;
                    }

                    result.polygon_ = this.polygon_;
                } else {
                    result.polygon_ = this.polygonBuilder_.build();
                }

                result.fenceType_ = this.fenceType_;
                result.displayname_ = this.displayname_;
                result.forbiddenReason_ = this.forbiddenReason_;
                result.fenceBubbleDesc_ = this.fenceBubbleDesc_;
                result.areaPickupDesc_ = this.areaPickupDesc_;
                result.noParkingLat_ = this.noParkingLat_;
                result.noParkingLng_ = this.noParkingLng_;
                result.stationIcon_ = this.stationIcon_;
                result.welcomeText_ = this.welcomeText_;
                result.recommendText_ = this.recommendText_;
                result.extendInfo_ = this.extendInfo_;
                result.bitField0_ = 0;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof GlobalFenceInfo) {
                    return this.mergeFrom((GlobalFenceInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GlobalFenceInfo other) {
                if (other == GlobalFenceInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getFenceId().isEmpty()) {
                        this.fenceId_ = other.fenceId_;
                        this.onChanged();
                    }

                    if (!other.getFenceName().isEmpty()) {
                        this.fenceName_ = other.fenceName_;
                        this.onChanged();
                    }

                    if (other.getIsDrawFence() != 0) {
                        this.setIsDrawFence(other.getIsDrawFence());
                    }

                    if (other.getInfenceAbsorbType() != 0) {
                        this.setInfenceAbsorbType(other.getInfenceAbsorbType());
                    }

                    if (this.polygonBuilder_ == null) {
                        if (!other.polygon_.isEmpty()) {
                            if (this.polygon_.isEmpty()) {
                                this.polygon_ = other.polygon_;
                                this.bitField0_ &= -17;
                            } else {
                                this.ensurePolygonIsMutable();
                                this.polygon_.addAll(other.polygon_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.polygon_.isEmpty()) {
                        if (this.polygonBuilder_.isEmpty()) {
                            this.polygonBuilder_.dispose();
                            this.polygonBuilder_ = null;
                            this.polygon_ = other.polygon_;
                            this.bitField0_ &= -17;
                            this.polygonBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getPolygonFieldBuilder() : null;
                        } else {
                            this.polygonBuilder_.addAllMessages(other.polygon_);
                        }
                    }

                    if (other.getFenceType() != 0) {
                        this.setFenceType(other.getFenceType());
                    }

                    if (!other.getDisplayname().isEmpty()) {
                        this.displayname_ = other.displayname_;
                        this.onChanged();
                    }

                    if (!other.getForbiddenReason().isEmpty()) {
                        this.forbiddenReason_ = other.forbiddenReason_;
                        this.onChanged();
                    }

                    if (!other.getFenceBubbleDesc().isEmpty()) {
                        this.fenceBubbleDesc_ = other.fenceBubbleDesc_;
                        this.onChanged();
                    }

                    if (!other.getAreaPickupDesc().isEmpty()) {
                        this.areaPickupDesc_ = other.areaPickupDesc_;
                        this.onChanged();
                    }

                    if (other.getNoParkingLat() != (double) 0.0F) {
                        this.setNoParkingLat(other.getNoParkingLat());
                    }

                    if (other.getNoParkingLng() != (double) 0.0F) {
                        this.setNoParkingLng(other.getNoParkingLng());
                    }

                    if (!other.getStationIcon().isEmpty()) {
                        this.stationIcon_ = other.stationIcon_;
                        this.onChanged();
                    }

                    if (!other.getWelcomeText().isEmpty()) {
                        this.welcomeText_ = other.welcomeText_;
                        this.onChanged();
                    }

                    if (!other.getRecommendText().isEmpty()) {
                        this.recommendText_ = other.recommendText_;
                        this.onChanged();
                    }

                    if (!other.getExtendInfo().isEmpty()) {
                        this.extendInfo_ = other.extendInfo_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GlobalFenceInfo parsedMessage = null;

                try {
                    parsedMessage = (GlobalFenceInfo) GlobalFenceInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GlobalFenceInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getFenceId() {
                Object ref = this.fenceId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.fenceId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getFenceIdBytes() {
                Object ref = this.fenceId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.fenceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setFenceId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.fenceId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearFenceId() {
                this.fenceId_ = GlobalFenceInfo.getDefaultInstance().getFenceId();
                this.onChanged();
                return this;
            }

            public Builder setFenceIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.fenceId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getFenceName() {
                Object ref = this.fenceName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.fenceName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getFenceNameBytes() {
                Object ref = this.fenceName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.fenceName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setFenceName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.fenceName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearFenceName() {
                this.fenceName_ = GlobalFenceInfo.getDefaultInstance().getFenceName();
                this.onChanged();
                return this;
            }

            public Builder setFenceNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.fenceName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getIsDrawFence() {
                return this.isDrawFence_;
            }

            public Builder setIsDrawFence(int value) {
                this.isDrawFence_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsDrawFence() {
                this.isDrawFence_ = 0;
                this.onChanged();
                return this;
            }

            public int getInfenceAbsorbType() {
                return this.infenceAbsorbType_;
            }

            public Builder setInfenceAbsorbType(int value) {
                this.infenceAbsorbType_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearInfenceAbsorbType() {
                this.infenceAbsorbType_ = 0;
                this.onChanged();
                return this;
            }

            private void ensurePolygonIsMutable() {
                if ((this.bitField0_ & 16) != 16) {
                    this.polygon_ = new ArrayList(this.polygon_);
                    this.bitField0_ |= 16;
                }

            }

            public List<PolygonPoint> getPolygonList() {
                return this.polygonBuilder_ == null ? Collections.unmodifiableList(this.polygon_) : this.polygonBuilder_.getMessageList();
            }

            public int getPolygonCount() {
                return this.polygonBuilder_ == null ? this.polygon_.size() : this.polygonBuilder_.getCount();
            }

            public PolygonPoint getPolygon(int index) {
                return this.polygonBuilder_ == null ? (PolygonPoint) this.polygon_.get(index) : (PolygonPoint) this.polygonBuilder_.getMessage(index);
            }

            public Builder setPolygon(int index, PolygonPoint value) {
                if (this.polygonBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensurePolygonIsMutable();
                    this.polygon_.set(index, value);
                    this.onChanged();
                } else {
                    this.polygonBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setPolygon(int index, PolygonPoint.Builder builderForValue) {
                if (this.polygonBuilder_ == null) {
                    this.ensurePolygonIsMutable();
                    this.polygon_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.polygonBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addPolygon(PolygonPoint value) {
                if (this.polygonBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensurePolygonIsMutable();
                    this.polygon_.add(value);
                    this.onChanged();
                } else {
                    this.polygonBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addPolygon(int index, PolygonPoint value) {
                if (this.polygonBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensurePolygonIsMutable();
                    this.polygon_.add(index, value);
                    this.onChanged();
                } else {
                    this.polygonBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addPolygon(PolygonPoint.Builder builderForValue) {
                if (this.polygonBuilder_ == null) {
                    this.ensurePolygonIsMutable();
                    this.polygon_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.polygonBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addPolygon(int index, PolygonPoint.Builder builderForValue) {
                if (this.polygonBuilder_ == null) {
                    this.ensurePolygonIsMutable();
                    this.polygon_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.polygonBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllPolygon(Iterable<? extends PolygonPoint> values) {
                if (this.polygonBuilder_ == null) {
                    this.ensurePolygonIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.polygon_);
                    this.onChanged();
                } else {
                    this.polygonBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearPolygon() {
                if (this.polygonBuilder_ == null) {
                    this.polygon_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                    this.onChanged();
                } else {
                    this.polygonBuilder_.clear();
                }

                return this;
            }

            public Builder removePolygon(int index) {
                if (this.polygonBuilder_ == null) {
                    this.ensurePolygonIsMutable();
                    this.polygon_.remove(index);
                    this.onChanged();
                } else {
                    this.polygonBuilder_.remove(index);
                }

                return this;
            }

            public PolygonPoint.Builder getPolygonBuilder(int index) {
                return (PolygonPoint.Builder) this.getPolygonFieldBuilder().getBuilder(index);
            }

            public PolygonPointOrBuilder getPolygonOrBuilder(int index) {
                return this.polygonBuilder_ == null ? (PolygonPointOrBuilder) this.polygon_.get(index) : (PolygonPointOrBuilder) this.polygonBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends PolygonPointOrBuilder> getPolygonOrBuilderList() {
                return this.polygonBuilder_ != null ? this.polygonBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.polygon_);
            }

            public PolygonPoint.Builder addPolygonBuilder() {
                return (PolygonPoint.Builder) this.getPolygonFieldBuilder().addBuilder(PolygonPoint.getDefaultInstance());
            }

            public PolygonPoint.Builder addPolygonBuilder(int index) {
                return (PolygonPoint.Builder) this.getPolygonFieldBuilder().addBuilder(index, PolygonPoint.getDefaultInstance());
            }

            public List<PolygonPoint.Builder> getPolygonBuilderList() {
                return this.getPolygonFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<PolygonPoint, PolygonPoint.Builder, PolygonPointOrBuilder> getPolygonFieldBuilder() {
                if (this.polygonBuilder_ == null) {
                    this.polygonBuilder_ = new RepeatedFieldBuilderV3(this.polygon_, (this.bitField0_ & 16) == 16, this.getParentForChildren(), this.isClean());
                    this.polygon_ = null;
                }

                return this.polygonBuilder_;
            }

            public int getFenceType() {
                return this.fenceType_;
            }

            public Builder setFenceType(int value) {
                this.fenceType_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearFenceType() {
                this.fenceType_ = 0;
                this.onChanged();
                return this;
            }

            public String getDisplayname() {
                Object ref = this.displayname_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.displayname_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getDisplaynameBytes() {
                Object ref = this.displayname_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.displayname_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDisplayname(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.displayname_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearDisplayname() {
                this.displayname_ = GlobalFenceInfo.getDefaultInstance().getDisplayname();
                this.onChanged();
                return this;
            }

            public Builder setDisplaynameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.displayname_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getForbiddenReason() {
                Object ref = this.forbiddenReason_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.forbiddenReason_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getForbiddenReasonBytes() {
                Object ref = this.forbiddenReason_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.forbiddenReason_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setForbiddenReason(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.forbiddenReason_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearForbiddenReason() {
                this.forbiddenReason_ = GlobalFenceInfo.getDefaultInstance().getForbiddenReason();
                this.onChanged();
                return this;
            }

            public Builder setForbiddenReasonBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.forbiddenReason_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getFenceBubbleDesc() {
                Object ref = this.fenceBubbleDesc_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.fenceBubbleDesc_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getFenceBubbleDescBytes() {
                Object ref = this.fenceBubbleDesc_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.fenceBubbleDesc_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setFenceBubbleDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.fenceBubbleDesc_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearFenceBubbleDesc() {
                this.fenceBubbleDesc_ = GlobalFenceInfo.getDefaultInstance().getFenceBubbleDesc();
                this.onChanged();
                return this;
            }

            public Builder setFenceBubbleDescBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.fenceBubbleDesc_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getAreaPickupDesc() {
                Object ref = this.areaPickupDesc_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.areaPickupDesc_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAreaPickupDescBytes() {
                Object ref = this.areaPickupDesc_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.areaPickupDesc_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAreaPickupDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.areaPickupDesc_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearAreaPickupDesc() {
                this.areaPickupDesc_ = GlobalFenceInfo.getDefaultInstance().getAreaPickupDesc();
                this.onChanged();
                return this;
            }

            public Builder setAreaPickupDescBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.areaPickupDesc_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public double getNoParkingLat() {
                return this.noParkingLat_;
            }

            public Builder setNoParkingLat(double value) {
                this.noParkingLat_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearNoParkingLat() {
                this.noParkingLat_ = (double) 0.0F;
                this.onChanged();
                return this;
            }

            public double getNoParkingLng() {
                return this.noParkingLng_;
            }

            public Builder setNoParkingLng(double value) {
                this.noParkingLng_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearNoParkingLng() {
                this.noParkingLng_ = (double) 0.0F;
                this.onChanged();
                return this;
            }

            public String getStationIcon() {
                Object ref = this.stationIcon_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.stationIcon_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getStationIconBytes() {
                Object ref = this.stationIcon_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.stationIcon_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setStationIcon(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.stationIcon_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearStationIcon() {
                this.stationIcon_ = GlobalFenceInfo.getDefaultInstance().getStationIcon();
                this.onChanged();
                return this;
            }

            public Builder setStationIconBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.stationIcon_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getWelcomeText() {
                Object ref = this.welcomeText_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.welcomeText_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getWelcomeTextBytes() {
                Object ref = this.welcomeText_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.welcomeText_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setWelcomeText(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.welcomeText_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearWelcomeText() {
                this.welcomeText_ = GlobalFenceInfo.getDefaultInstance().getWelcomeText();
                this.onChanged();
                return this;
            }

            public Builder setWelcomeTextBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.welcomeText_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getRecommendText() {
                Object ref = this.recommendText_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.recommendText_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRecommendTextBytes() {
                Object ref = this.recommendText_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.recommendText_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setRecommendText(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.recommendText_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearRecommendText() {
                this.recommendText_ = GlobalFenceInfo.getDefaultInstance().getRecommendText();
                this.onChanged();
                return this;
            }

            public Builder setRecommendTextBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.recommendText_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getExtendInfo() {
                Object ref = this.extendInfo_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.extendInfo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getExtendInfoBytes() {
                Object ref = this.extendInfo_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.extendInfo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setExtendInfo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.extendInfo_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearExtendInfo() {
                this.extendInfo_ = GlobalFenceInfo.getDefaultInstance().getExtendInfo();
                this.onChanged();
                return this;
            }

            public Builder setExtendInfoBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.extendInfo_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface PolygonPointOrBuilder extends MessageOrBuilder {
        double getLng();

        double getLat();
    }

    /**
     * Protobuf type {@code PointApi.PolygonPoint}
     */
    public static final class PolygonPoint extends GeneratedMessageV3 implements PolygonPointOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int LNG_FIELD_NUMBER = 1;
        private double lng_;
        public static final int LAT_FIELD_NUMBER = 2;
        private double lat_;
        private byte memoizedIsInitialized;
        private static final PolygonPoint DEFAULT_INSTANCE;
        private static final Parser<PolygonPoint> PARSER;

        private PolygonPoint(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PolygonPoint() {
            this.memoizedIsInitialized = -1;
            this.lng_ = (double) 0.0F;
            this.lat_ = (double) 0.0F;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private PolygonPoint(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 9:
                            this.lng_ = input.readDouble();
                            break;
                        case 17:
                            this.lat_ = input.readDouble();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AoiFenceInfo.polygonPointDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AoiFenceInfo.polygonPointFieldAccessorTable.ensureFieldAccessorsInitialized(PolygonPoint.class, PolygonPoint.Builder.class);
        }

        public double getLng() {
            return this.lng_;
        }

        public double getLat() {
            return this.lat_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.lng_ != (double) 0.0F) {
                output.writeDouble(1, this.lng_);
            }

            if (this.lat_ != (double) 0.0F) {
                output.writeDouble(2, this.lat_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.lng_ != (double) 0.0F) {
                    size += CodedOutputStream.computeDoubleSize(1, this.lng_);
                }

                if (this.lat_ != (double) 0.0F) {
                    size += CodedOutputStream.computeDoubleSize(2, this.lat_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PolygonPoint)) {
                return super.equals(obj);
            } else {
                PolygonPoint other = (PolygonPoint) obj;
                return Double.doubleToLongBits(this.getLng()) != Double.doubleToLongBits(other.getLng()) ? false : Double.doubleToLongBits(this.getLat()) == Double.doubleToLongBits(other.getLat());
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + this.getDescriptorForType().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getLng()));
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getLat()));
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static PolygonPoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PolygonPoint) PARSER.parseFrom(data);
        }

        public static PolygonPoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PolygonPoint) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PolygonPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PolygonPoint) PARSER.parseFrom(data);
        }

        public static PolygonPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PolygonPoint) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PolygonPoint parseFrom(InputStream input) throws IOException {
            return (PolygonPoint) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PolygonPoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PolygonPoint) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PolygonPoint parseDelimitedFrom(InputStream input) throws IOException {
            return (PolygonPoint) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PolygonPoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PolygonPoint) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PolygonPoint parseFrom(CodedInputStream input) throws IOException {
            return (PolygonPoint) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PolygonPoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PolygonPoint) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PolygonPoint prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static PolygonPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PolygonPoint> parser() {
            return PARSER;
        }

        public Parser<PolygonPoint> getParserForType() {
            return PARSER;
        }

        public PolygonPoint getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new PolygonPoint();
            PARSER = new AbstractParser<PolygonPoint>() {
                public PolygonPoint parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new PolygonPoint(input, extensionRegistry);
                }
            };
        }

        /**
         * Protobuf type {@code PointApi.PolygonPoint}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PolygonPointOrBuilder {
            private double lng_;
            private double lat_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AoiFenceInfo.polygonPointDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return AoiFenceInfo.polygonPointFieldAccessorTable.ensureFieldAccessorsInitialized(PolygonPoint.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.lng_ = (double) 0.0F;
                this.lat_ = (double) 0.0F;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AoiFenceInfo.polygonPointDescriptor;
            }

            public PolygonPoint getDefaultInstanceForType() {
                return PolygonPoint.getDefaultInstance();
            }

            public PolygonPoint build() {
                PolygonPoint result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public PolygonPoint buildPartial() {
                PolygonPoint result = new PolygonPoint(this);
                result.lng_ = this.lng_;
                result.lat_ = this.lat_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PolygonPoint) {
                    return this.mergeFrom((PolygonPoint) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PolygonPoint other) {
                if (other == PolygonPoint.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getLng() != (double) 0.0F) {
                        this.setLng(other.getLng());
                    }

                    if (other.getLat() != (double) 0.0F) {
                        this.setLat(other.getLat());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PolygonPoint parsedMessage = null;

                try {
                    parsedMessage = (PolygonPoint) PolygonPoint.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PolygonPoint) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public double getLng() {
                return this.lng_;
            }

            public Builder setLng(double value) {
                this.lng_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearLng() {
                this.lng_ = (double) 0.0F;
                this.onChanged();
                return this;
            }

            public double getLat() {
                return this.lat_;
            }

            public Builder setLat(double value) {
                this.lat_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearLat() {
                this.lat_ = (double) 0.0F;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
