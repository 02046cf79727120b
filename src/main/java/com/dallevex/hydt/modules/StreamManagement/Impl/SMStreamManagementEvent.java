/*
 * Decodes binary stream-management event payloads into data objects from ISMObject and
 * IStreamConstant. Each nested class extends HydtBaseEvent, sets its numeric mEvtType in the
 * constructor and overrides unmarshall. Each unmarshall hands the byte array to the base class
 * first, then fills its data object through the base pop methods (popString16, popInt, popInt64,
 * popMap). No pop takes an offset, so the order of calls is the wire order and must match the
 * sender field for field. Collections are encoded as an int count followed by that many entries.
 */
package com.dallevex.hydt.modules.StreamManagement.Impl;

import com.dallevex.hydt.common.HydtBaseEvent;
import com.dallevex.hydt.modules.StreamManagement.IStreamConstant;

/**
 * Holds only the nested event classes and has no state of its own.
 */
public class SMStreamManagementEvent {

	/**
	 * Event type 1 decodes a nested tree: the room, then streams keyed by string, then lines keyed
	 * by int id, then per line a bitrate list, stream types and media formats keyed by name.
	 */
	public static class SMETStreamInfoList extends HydtBaseEvent{
		public ISMObject.StreamInfoList InfoList = new ISMObject.StreamInfoList();
		public SMETStreamInfoList() {
			mEvtType = 1;
		}

		public void unmarshall(byte[] b) {
			// The base class receives the bytes before any field is popped.
			super.unmarshall(b);
			InfoList.roomID = this.popString16();
			InfoList.roomGroupID = this.popString16();
			// A count of zero or less skips the loop and leaves streamInfoList empty.
			int size = this.popInt();
			for(int i=0; i<size; ++i) {
				ISMObject.SingleStreamInfo streamInfo = new ISMObject.SingleStreamInfo();
				// The key comes before the stream fields and is never stored inside
				// SingleStreamInfo; it is used only as the map key once the whole stream is
				// decoded.
				String key = this.popString16();
				streamInfo.streamID = this.popInt64();
				streamInfo.uid = this.popInt64();
				streamInfo.uProperty = this.popInt();
				streamInfo.defaultBitrate = this.popInt();
				streamInfo.streamType = this.popInt();
				streamInfo.streamBusiProperty = this.popString16();
				streamInfo.streamGroupID = this.popString16();
				// For example, singleLineSize 0 leaves singleInfo empty, and the next pop reads
				// the next stream's key.
				int singleLineSize = this.popInt();
				for(int j=0; j<singleLineSize; ++j){
					// The line id is read ahead of the LineInfo body and used as its key only
					// after all of that line's nested lists are consumed.
					int lineId = this.popInt();
					ISMObject.LineInfo lineInfo = new ISMObject.LineInfo();
					lineInfo.priorityRate = this.popInt();
					int bitrateInfoSize = this.popInt();
					for(int k=0; k<bitrateInfoSize; k++){
						ISMObject.BitRateInfo bitrateInfo = new ISMObject.BitRateInfo();
						bitrateInfo.H264BitRate = this.popInt();
						bitrateInfo.H265BitRate = this.popInt();
						bitrateInfo.disPlayName = this.popString16();
						bitrateInfo.width = this.popInt();
						bitrateInfo.height = this.popInt();
						bitrateInfo.additionalParam = this.popString16();

						// Each entry is a string followed by a 64-bit value, and both are kept in
						// supportFormat despite the local name.
						int supportSize = this.popInt();
						for (int m=0; m<supportSize; m++){
							String str = this.popString16();
							Long noUse = this.popInt64();
							bitrateInfo.supportFormat.put(str, noUse);
						}

						// busiGearIndex sits after the support-format entries, so it must be read
						// after that inner loop.
						bitrateInfo.busiGearIndex = this.popString16();
						lineInfo.bitRateInfoList.add(bitrateInfo);
					}
					// The stream-type list follows the whole bitrate list of the same line.
					int streamSize = this.popInt();
					for(int k=0; k<streamSize; k++){
						int stream = this.popInt();
						lineInfo.streamTypeList.add(stream);
					}
					lineInfo.additionalParam = this.popString16();
					int mediaSize = this.popInt();
					for(int k=0; k<mediaSize; ++k){
						// The format name used as the key precedes the MediaStreamFormatInfo
						// fields.
						String streamName = this.popString16();
						ISMObject.MediaStreamFormatInfo mediaInfo = new ISMObject.MediaStreamFormatInfo();
						mediaInfo.formatName = this.popString16();
						mediaInfo.url = this.popString16();
						mediaInfo.suffix = this.popString16();
						int ipSize = this.popInt();
						for(int n=0; n<ipSize; ++n){
							String ip = this.popString16();
							mediaInfo.IPList.add(ip);
						}
						// isSupport and the fields after it follow the counted IP list.
						mediaInfo.isSupport = this.popInt();
						mediaInfo.rate = this.popInt();
						mediaInfo.additionalParam = this.popString16();
						mediaInfo.formatPropertyFlag = this.popInt64();
						lineInfo.MediaStreamFormatInfoList.put(streamName, mediaInfo);
					}
					streamInfo.singleInfo.put(lineId, lineInfo);
				}
				InfoList.streamInfoList.put(key, streamInfo);
			}
		}
	}
	/**
	 * Event type 2: action and result code, a message, then a counted list of group ids.
	 */
	public static class SMETMediaGroupChangeStatus extends HydtBaseEvent{
		public ISMObject.GroupStatusChange status = new ISMObject.GroupStatusChange();
		public SMETMediaGroupChangeStatus() {
			mEvtType = 2;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			status.action = this.popInt();
			status.resCode = this.popInt();
			status.msg = this.popString16();
			int size = this.popInt();
			for (int i=0; i<size; ++i){
				String groupId = this.popString16();
				status.groupIDs.add(groupId);
			}
		}
	}
	public static class SMETGetAntiCodeRsp extends HydtBaseEvent {
		/**
		 * This field and the data fields of the later classes are package-private, unlike the
		 * public fields of the first two classes.
		 */
		ISMObject.GetAntiCodeRsp antiCode = new ISMObject.GetAntiCodeRsp();
		public SMETGetAntiCodeRsp() {
			mEvtType = 3;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			antiCode.streamName = this.popString16();
			antiCode.antiCode = this.popString16();
		}
	}

	public static class SMETGetUpConfirmRsp extends HydtBaseEvent {
		ISMObject.GetUpConfirmRsp upConfirm = new ISMObject.GetUpConfirmRsp();
		public SMETGetUpConfirmRsp() {
			mEvtType = 4;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			// Only two ints are read here, result code first.
			upConfirm.resCode = this.popInt();
			upConfirm.pushMethod = this.popInt();
		}
	}

	public static class SMETGetLocalInfoRsp extends HydtBaseEvent {
		ISMObject.GetLocalInfoRsp localInfo = new ISMObject.GetLocalInfoRsp();
		public SMETGetLocalInfoRsp() {
			mEvtType = 5;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			localInfo.continent = this.popString16();
			localInfo.country = this.popString16();
			localInfo.region = this.popString16();
			localInfo.city = this.popString16();
			localInfo.isp = this.popString16();
		}
	}

	public static class SMETGetBlockThresholdInfo extends HydtBaseEvent {
		ISMObject.BlockThresholdInfo confInfo = new ISMObject.BlockThresholdInfo();
		public SMETGetBlockThresholdInfo() {
			mEvtType = 7;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			// The six ints are read in pairs of TCP and UDP settings, each pair followed by its
			// threshold.
			confInfo.tcpCalcTime = this.popInt();
			confInfo.tcpRatio = this.popInt();
			confInfo.blockThreshold = this.popInt();
			confInfo.udpCalcTime = this.popInt();
			confInfo.udpRatio = this.popInt();
			confInfo.lossThreshold = this.popInt();
		}
	}

	public static class SMETChangeUpStreamRsp extends HydtBaseEvent {
		ISMObject.ChangeUpStreamRsp streamInfo = new ISMObject.ChangeUpStreamRsp();
		public SMETChangeUpStreamRsp() {
			mEvtType = 8;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			streamInfo.resCode = this.popInt();
			streamInfo.streamType = this.popInt();
			// The upload URL is read before the counted IP list.
			streamInfo.upUrl = this.popString16();

			int size = this.popInt();
			for (int i=0; i<size; ++i) {
				String strIP = this.popString16();
				streamInfo.IPList.add(strIP);
			}

			// TLL and requestId come after the IP list.
			streamInfo.TLL = this.popInt();
			streamInfo.requestId = this.popInt();
			// The map's wire layout is defined by the base popMap, and the returned map replaces
			// the object's miscInfo.
			streamInfo.miscInfo = this.popMap(String.class, String.class);
		}
	}

	public static class SMETMediaPushConf extends HydtBaseEvent {
		ISMObject.PushConfInfoRsp confInfo = new ISMObject.PushConfInfoRsp();
		public SMETMediaPushConf() {
			mEvtType = 9;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			confInfo.streamType = this.popInt();
			confInfo.upUrl = this.popString16();
			confInfo.streamName = this.popString16();
			confInfo.additionalParam = this.popString16();
			// sequence is read as 64-bit, between the string fields.
			confInfo.sequence = this.popInt64();
			confInfo.micGroupId = this.popString16();
			confInfo.miscInfo = this.popMap(String.class, String.class);
		}
	}

	public static class SMETMediaReqException extends HydtBaseEvent {
		ISMObject.ReqException errInfo = new ISMObject.ReqException();
		public SMETMediaReqException() {
			// Event type 10 reports a request error as an int type and a message.
			mEvtType = 10;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			errInfo.errorType = this.popInt();
			errInfo.errMsg = this.popString16();
		}
	}

	public static class SMETMediaStopStreamNotify extends HydtBaseEvent {
		ISMObject.MediaStopStream stopInfo = new ISMObject.MediaStopStream();
		public SMETMediaStopStreamNotify() {
			// Numbering jumps from here on: 10002, 10003 and 10004.
			mEvtType = 10002;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			// The 64-bit sequence is the first field of this payload.
			stopInfo.lSequnce = this.popInt64();
			stopInfo.sStreamName = this.popString16();
			stopInfo.sReason = this.popString16();
			stopInfo.iReason = this.popInt();
			stopInfo.iFlag = this.popInt();
		}
	}

	public static class SMETMediaChangeUpStreamNotic extends HydtBaseEvent {
		ISMObject.MediaUpStreamType streamTypeInfo = new ISMObject.MediaUpStreamType();
		public SMETMediaChangeUpStreamNotic() {
			mEvtType = 10003;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			// Stream type and upload URL come before the counted IP list, which ends the payload.
			streamTypeInfo.iStreamtype = this.popInt();
			streamTypeInfo.sUpUrl = this.popString16();
			int size = this.popInt();
			for (int i=0; i<size; ++i) {
				String ipStr = this.popString16();
				streamTypeInfo.vIps.add(ipStr);
			}
		}
	}

	public static class SMETRoomStreamChangeNotify extends HydtBaseEvent {
		ISMObject.RoomStreamChange roomStreamInfo = new ISMObject.RoomStreamChange();
		public SMETRoomStreamChangeNotify() {
			mEvtType = 10004;
		}

		public void unmarshall(byte[] b) {
			super.unmarshall(b);
			// The sequence arrives as a string here, not as a number.
			roomStreamInfo.sRoomId = this.popString16();
			roomStreamInfo.sSeq = this.popString16();
			roomStreamInfo.iDelay = this.popInt();
		}
	}

	/**
	 * Event type 11 fills IStreamConstant.PlayBackInfo instead of an ISMObject type.
	 */
	public static class SMETPlaybackInfo extends HydtBaseEvent {
		IStreamConstant.PlayBackInfo info = new IStreamConstant.PlayBackInfo();
		public SMETPlaybackInfo(){
			mEvtType = 11;
		}

		public void unmarshall(byte[] b){
			super.unmarshall(b);
			info.url = this.popString16();
			info.reUrl = this.popString16();
			// The counted IP list sits between reUrl and streamName.
			int nSize = this.popInt();
			for (int i=0; i<nSize; i++){
				String sIp = this.popString16();
				info.IPlist.add(sIp);
			}
			info.streamName = this.popString16();
			// Line id, bitrate, width, height and line stream type are five ints read in this
			// order.
			info.lineId = this.popInt();
			info.bitrate = this.popInt();
			info.width = this.popInt();
			info.height = this.popInt();
			info.lineStreamType = this.popInt();
			info.disPlayName = this.popString16();
			info.busiGearIndex = this.popString16();
			// isHlsAbr and isLowLatency are both read as ints.
			info.isHlsAbr = this.popInt();
			info.isLowLatency = this.popInt();

			// The trailing counted bitrate list is the last field read.
			int bitRateListSize = this.popInt();
			for (int i=0; i<bitRateListSize; ++i){
				int bitrate = this.popInt();
				info.bitRateList.add(bitrate);
			}
		}
	}

}
