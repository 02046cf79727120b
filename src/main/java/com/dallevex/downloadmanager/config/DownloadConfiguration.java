/*
 * Holds the download manager's settings as an immutable value that can be passed between Android
 * components inside a Parcel. Callers fill a Builder, whose pool defaults come from the CPU count,
 * and createDownloadConfiguration checks the pool sizes before handing every value to the private
 * constructor. The thread factory, connection manager, thread-count adapter, database manager and
 * logger are kept only as canonical class names so they can be written as strings, while the path
 * monitor travels as a ResultReceiver. writeToParcel and the Parcel constructor must write and
 * read the fields in the same order.
 */
package com.dallevex.downloadmanager.config;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.dallevex.downloadmanager.connect.ConnectManager;
import com.dallevex.downloadmanager.db.DataBaseManager;
import com.dallevex.downloadmanager.monitor.DownloadPathMonitorResultReceiver;
import com.dallevex.downloadmanager.monitor.IDownloadPathMonitor;

import java.util.concurrent.ThreadFactory;

public class DownloadConfiguration implements Parcelable {
	private final int downloadCorePoolSize;
	private final int downloadMaximumPoolSize;
	private final long downloadKeepAliveTimeSecond;
	/**
	 * Class references are stored as canonical-name strings, null when no class was set, so the
	 * parcel carries only text and whoever reads the configuration must resolve the class by name.
	 */
	private final String downloadThreadFactoryClass;
	private final String connectManagerClass;
	private final String downloadThreadCountAdapterClass;
	private final String dataBaseManagerClass;
	private final String loggerClass;
	private final boolean enableLog;
	private final boolean defaultCheckLocalFile;
	private final int retryTimes;
	/**
	 * Receiver the Builder builds around an IDownloadPathMonitor; as a ResultReceiver it is
	 * parcelled whole, so the side that unparcels this object can still send results back to the
	 * monitor.
	 */
	private final ResultReceiver downloadPathMonitor;
	
	private DownloadConfiguration(int downloadCorePoolSize, int downloadMaximumPoolSize,
								  long downloadKeepAliveTimeSecond, Class<? extends ThreadFactory> downloadThreadFactoryClass,
								  Class<? extends ConnectManager> connectManagerClass, Class<? extends DownloadThreadCountAdapter> downloadThreadCountAdapterClass,
			Class<? extends DataBaseManager> dataBaseManagerClass, boolean enableLog, Class<? extends ILogger> loggerClass, boolean defaultCheckLocalFile, int retryTimes,
			ResultReceiver downloadPathMonitor) {
		this.downloadCorePoolSize = downloadCorePoolSize;
		this.downloadMaximumPoolSize = downloadMaximumPoolSize;
		this.downloadKeepAliveTimeSecond = downloadKeepAliveTimeSecond;
		// A null class leaves the name null, which is also what the Builder passes when the setter
		// was never called.
		this.downloadThreadFactoryClass = downloadThreadFactoryClass != null ? downloadThreadFactoryClass.getCanonicalName() : null;
		this.connectManagerClass = connectManagerClass != null ? connectManagerClass.getCanonicalName() : null;
		this.downloadThreadCountAdapterClass = downloadThreadCountAdapterClass != null ? downloadThreadCountAdapterClass.getCanonicalName() : null;
		this.dataBaseManagerClass = dataBaseManagerClass != null ? dataBaseManagerClass.getCanonicalName() : null;
		this.enableLog = enableLog;
		this.loggerClass = loggerClass != null ? loggerClass.getCanonicalName() : null;
		this.defaultCheckLocalFile = defaultCheckLocalFile;
		this.retryTimes = retryTimes;
		this.downloadPathMonitor = downloadPathMonitor;
	}
	
	/**
	 * Rebuilds the object from a Parcel written by writeToParcel; a Parcel has no field names, so
	 * each read must match the write sequence exactly, or values land in the wrong fields.
	 */
	protected DownloadConfiguration(Parcel in) {
		downloadCorePoolSize = in.readInt();
		downloadMaximumPoolSize = in.readInt();
		downloadKeepAliveTimeSecond = in.readLong();
		downloadThreadFactoryClass = in.readString();
		connectManagerClass = in.readString();
		downloadThreadCountAdapterClass = in.readString();
		dataBaseManagerClass = in.readString();
		loggerClass = in.readString();
		// The receiver is read with DownloadPathMonitorResultReceiver's class loader so its class
		// can be found when the parcel is unpacked.
		downloadPathMonitor = in.readParcelable(DownloadPathMonitorResultReceiver.class.getClassLoader());
		// Booleans travel as one byte each: 1 for true, 0 for false.
		enableLog = in.readByte() != 0;
		defaultCheckLocalFile = in.readByte() != 0;
		retryTimes = in.readInt();
	}
	
	/**
	 * The order here is the wire layout: three numbers, five class names, the path monitor, two
	 * flag bytes and the retry count. Adding a field means appending it at the same position here
	 * and in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(downloadCorePoolSize);
		dest.writeInt(downloadMaximumPoolSize);
		dest.writeLong(downloadKeepAliveTimeSecond);
		dest.writeString(downloadThreadFactoryClass);
		dest.writeString(connectManagerClass);
		dest.writeString(downloadThreadCountAdapterClass);
		dest.writeString(dataBaseManagerClass);
		dest.writeString(loggerClass);
		dest.writeParcelable(this.downloadPathMonitor, flags);
		dest.writeByte((byte) (enableLog ? 1 : 0));
		dest.writeByte((byte) (defaultCheckLocalFile ? 1 : 0));
		dest.writeInt(retryTimes);
	}
	
	/**
	 * Zero because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	public int getDownloadCorePoolSize() {
		return downloadCorePoolSize;
	}

	public int getDownloadMaximumPoolSize() {
		return downloadMaximumPoolSize;
	}

	public long getDownloadKeepAliveTimeSecond() {
		return downloadKeepAliveTimeSecond;
	}

	public String getDownloadThreadFactoryClass() {
		return downloadThreadFactoryClass;
	}

	public String getConnectManagerClass() {
		return connectManagerClass;
	}

	public String getDownloadThreadCountAdapterClass() {
		return downloadThreadCountAdapterClass;
	}
	
	public String getDataBaseManagerClass() {
		return dataBaseManagerClass;
	}
	
	public boolean isEnableLog() {
		return enableLog;
	}
	
	public String getLoggerClass() {
		return loggerClass;
	}
	
	public boolean isDefaultCheckLocalFile() {
		return defaultCheckLocalFile;
	}
	
	public int getRetryTimes() {
		return retryTimes;
	}

	public ResultReceiver getDownloadPathMonitor() {
		return downloadPathMonitor;
	}

	@Override
	public String toString() {
		return "DownloadConfiguration{" +
				"downloadCorePoolSize=" + downloadCorePoolSize +
				", downloadMaximumPoolSize=" + downloadMaximumPoolSize +
				", downloadKeepAliveTimeSecond=" + downloadKeepAliveTimeSecond +
				", downloadThreadFactoryClass=" + downloadThreadFactoryClass +
				", connectManagerClass=" + connectManagerClass +
				", downloadThreadCountAdapterClass=" + downloadThreadCountAdapterClass +
				", dataBaseManagerClass=" + dataBaseManagerClass +
				", loggerClass=" + loggerClass +
				", enableLog=" + enableLog +
				", defaultCheckLocalFile=" + defaultCheckLocalFile +
				", retryTimes=" + retryTimes +
				", downloadPathMonitor=" + downloadPathMonitor +
				'}';
	}

	public static class Builder {
		/**
		 * Read once when the class loads; the pool defaults below derive from it.
		 */
		private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
		/**
		 * Core size is the CPU count minus one, clamped to 2..4: 8 CPUs give max(2, min(7, 4)) =
		 * 4, and a single CPU gives max(2, min(0, 4)) = 2.
		 */
		private int downloadCorePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
		/**
		 * Twice the CPU count plus one: 8 CPUs give 17 and 1 CPU gives 3, so with both defaults
		 * the core size never exceeds the maximum.
		 */
		private int downloadMaximumPoolSize = CPU_COUNT * 2 + 1;
		private long downloadKeepAliveTimeSecond = 30L;
		private Class<? extends ThreadFactory> downloadThreadFactoryClass = null;
		private Class<? extends ConnectManager> connectManagerClass = null;
		private Class<? extends DownloadThreadCountAdapter> downloadThreadCountAdapterClass = null;
		private Class<? extends DataBaseManager> dataBaseManagerClass = null;
		private boolean enableLog = false;
		private Class<? extends ILogger> loggerClass = null;
		private boolean defaultCheckLocalFile = true;
		private int retryTimes = 3;
		private DownloadPathMonitorResultReceiver downloadPathMonitor = null;

		public Builder setDownloadCorePoolSize(int downloadCorePoolSize) {
			this.downloadCorePoolSize = downloadCorePoolSize;
			return this;
		}

		public Builder setDownloadMaximumPoolSize(int downloadMaximumPoolSize) {
			this.downloadMaximumPoolSize = downloadMaximumPoolSize;
			return this;
		}

		public Builder setDownloadKeepAliveTimeSecond(long downloadKeepAliveTimeSecond) {
			this.downloadKeepAliveTimeSecond = downloadKeepAliveTimeSecond;
			return this;
		}

		public Builder setDownloadThreadFactoryClass(Class<? extends ThreadFactory> downloadThreadFactoryClass) {
			this.downloadThreadFactoryClass = downloadThreadFactoryClass;
			return this;
		}

		public Builder setConnectManagerClass(Class<? extends ConnectManager> connectManagerClass) {
			this.connectManagerClass = connectManagerClass;
			return this;
		}

		public Builder setDownloadThreadCountAdapterClass(Class<? extends DownloadThreadCountAdapter> downloadThreadCountAdapterClass) {
			this.downloadThreadCountAdapterClass = downloadThreadCountAdapterClass;
			return this;
		}
		
		public Builder setDataBaseManagerClass(Class<? extends DataBaseManager> dataBaseManagerClass) {
			this.dataBaseManagerClass = dataBaseManagerClass;
			return this;
		}
		
		public Builder setEnableLog(boolean enableLog) {
			this.enableLog = enableLog;
			return this;
		}
		
		public Builder setLoggerClass(Class<? extends ILogger> loggerClass) {
			this.loggerClass = loggerClass;
			return this;
		}
		
		public Builder setDefaultCheckLocalFile(boolean defaultCheckLocalFile) {
			this.defaultCheckLocalFile = defaultCheckLocalFile;
			return this;
		}
		
		public Builder setRetryTimes(int retryTimes) {
			this.retryTimes = retryTimes;
			return this;
		}

		/**
		 * Wraps the monitor in a DownloadPathMonitorResultReceiver tied to the given handler; a
		 * null monitor leaves any receiver set earlier in place rather than clearing it.
		 */
		public Builder setDownloadPathMonitor(Handler handler, IDownloadPathMonitor downloadPathMonitor) {
			if (downloadPathMonitor != null) {
				this.downloadPathMonitor = new DownloadPathMonitorResultReceiver(handler, downloadPathMonitor);
			}
			return this;
		}
		
		/**
		 * Rejects only core > maximum, so equal sizes such as 4 and 4 pass. No other value is
		 * checked, and every field, defaulted or set, goes to the private constructor.
		 */
		public DownloadConfiguration createDownloadConfiguration() {
			if (downloadCorePoolSize > downloadMaximumPoolSize) {
				throw new IllegalArgumentException("downloadCorePoolSize must < downloadMaximumPoolSize");
			}
			return new DownloadConfiguration(downloadCorePoolSize,
					downloadMaximumPoolSize,
					downloadKeepAliveTimeSecond,
					downloadThreadFactoryClass,
					connectManagerClass,
					downloadThreadCountAdapterClass,
					dataBaseManagerClass,
					enableLog,
					loggerClass,
					defaultCheckLocalFile,
					retryTimes,
					downloadPathMonitor);
		}
	}
	
	/**
	 * Android finds this static CREATOR field by name to unparcel the class; createFromParcel
	 * defers to the Parcel constructor.
	 */
	public static final Creator<DownloadConfiguration> CREATOR = new Creator<DownloadConfiguration>() {
		@Override
		public DownloadConfiguration createFromParcel(Parcel in) {
			return new DownloadConfiguration(in);
		}
		
		@Override
		public DownloadConfiguration[] newArray(int size) {
			return new DownloadConfiguration[size];
		}
	};
}
